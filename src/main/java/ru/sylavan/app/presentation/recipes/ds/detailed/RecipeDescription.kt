/*
 * Shows a recipe's description text between two section-sized spacers, padded horizontally like
 * the other detail blocks.
 */
package ru.sylavan.app.presentation.recipes.ds.detailed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import app.theme.AppPaddings
import app.ui.compose.paddedSpacer
import ru.sylavan.app.domain.model.Recipe
import theme.AppTheme

@Composable
fun RecipeDescription(recipe: Recipe) {
    val description = recipe.description
    // A null, empty or whitespace-only description emits nothing at all, spacers included, so no
    // gap is left where the text would be.
    if (!description.isNullOrBlank()) {
        paddedSpacer(size = AppDimens.sectionSpacing)
        Text(
            text = recipe.description ?: "",
            modifier = Modifier.padding(horizontal = AppPaddings.contentHorizontal),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
        )
        paddedSpacer(size = AppDimens.sectionSpacing)
    }
}

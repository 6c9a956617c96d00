/*
 * Renders the recipe name in title typography, padded horizontally and preceded by a section-sized
 * spacer.
 */
package ru.sylavan.app.presentation.recipes.ds.detailed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import app.theme.AppPaddings
import app.ui.compose.paddedSpacer
import app.ui.compose.withTestTag
import ru.sylavan.app.domain.model.Recipe
import theme.AppTheme

@Composable
fun RecipeTitle(recipe: Recipe) {
    paddedSpacer(size = AppDimens.sectionSpacing)
    // Tagged "recipeName" via withTestTag; a null name falls back to an empty string.
    Text(
        text = recipe.name ?: "",
        modifier = Modifier.padding(horizontal = AppPaddings.contentHorizontal).withTestTag("recipeName"),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.title,
    )
}

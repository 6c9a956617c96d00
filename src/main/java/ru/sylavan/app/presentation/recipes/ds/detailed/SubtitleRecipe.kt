/*
 * Shows one line of cuisine, portions and difficulty, built by getFormattedParametersString, in
 * small body text with the secondary color.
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
fun RecipeSubtitle(recipe: Recipe) {
    // The gap above uses subtitleSpacing rather than sectionSpacing; the gap below uses
    // sectionSpacing, matching the title and description blocks.
    paddedSpacer(size = AppDimens.subtitleSpacing)
    Text(
        text = getFormattedParametersString(recipe.cuisine, recipe.portions, recipe.difficulty),
        modifier = Modifier.padding(horizontal = AppPaddings.contentHorizontal),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.bodySmall,
    )
    paddedSpacer(size = AppDimens.sectionSpacing)
}

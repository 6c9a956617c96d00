/*
 * Draws the collection list inside a box: a lazy column fills the available width and height, sits
 * inside the outer insets plus the theme's horizontal padding, and takes the theme's first-level
 * primary color. CollectionListItemsBuilder supplies the rows.
 */
package ru.sylavan.app.presentation.recipes.ds.collectionlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import ru.sylavan.app.domain.model.RecipesCollection
import app.theme.GlobusColors as AppColors
import app.theme.AppPaddings
import app.theme.AppThemeLocal

/**
 * The box scope is not read; recipes, fragment, onRecipeClick and index go straight to the item
 * builder.
 */
class CollectionListContent(
    val padding: PaddingValues,
    val recipes: List<RecipesCollection>,
    val fragment: CollectionListFragmentDS,
    val onRecipeClick: (RecipesCollection) -> Unit,
    val index: Int
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // Both paddings are applied before the background is chained on, so the color covers only
        // the area inside them.
        val listModifier = Modifier.padding(padding)
            .padding(horizontal = AppPaddings.horizontal)
            .fillMaxWidth()
            .fillMaxHeight()
        // Read from the composition local, so the color follows the theme provided above this
        // content.
        val colors: AppColors = AppThemeLocal.AppColorsKey.current
        // Only the modifier and the content are given; the other parameters keep their defaults.
        LazyColumn(
            modifier = listModifier.background(colors.primaryLvl1, RectangleShape),
            content = CollectionListItemsBuilder(recipes, fragment, onRecipeClick, index)
        )
    }
}

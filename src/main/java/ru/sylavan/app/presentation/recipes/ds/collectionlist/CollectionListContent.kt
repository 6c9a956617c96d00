package ru.sylavan.app.presentation.recipes.ds.collectionlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.model.RecipesCollection
import app.theme.GlobusColors as AppColors
import app.theme.AppPaddings
import app.theme.AppThemeLocal

/**
 * Composable content lambda for a Box scope; it lays out the collection list and passes recipes,
 * fragment, click handler and index on to the item builder.
 */
class CollectionListContent(
    val padding: PaddingValues,
    val recipes: List<RecipesCollection>,
    val fragment: CollectionListFragmentDS,
    val onRecipeClick: (RecipesCollection) -> Unit,
    val index: Int
) :
    Lambda<Unit>(3), (BoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // Inputs unchanged since the last composition: keep the previous content
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Outer padding goes on first, then the horizontal theme padding, so the two insets
            // add up rather than replace each other.
            val listModifier = Modifier.padding(padding)
                .padding(horizontal = AppPaddings.horizontal)
                .fillMaxWidth()
                .fillMaxHeight()
            // Reading the colours from the composition local sits inside its own replaceable group
            // so the read has a stable position in the slot table.
            composer.startReplaceableGroup(1551968104)
            val colors: AppColors = composer.consume(AppThemeLocal.AppColorsKey)
            composer.endReplaceableGroup()
            // The trailing 254 marks the optional arguments passed as null or false as absent so
            // their defaults apply; the content lambda is always supplied.
            LazyColumn(
                listModifier.background(colors.primaryLvl1, RectangleShape),
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                CollectionListItems(recipes, fragment, onRecipeClick, index),
                composer,
                0,
                254
            )
        }
    }
}

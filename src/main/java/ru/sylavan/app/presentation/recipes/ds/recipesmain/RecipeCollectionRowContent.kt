/*
 * Adds one lazy list item per recipe collection, taking keys, content types and item content from
 * the same list. An empty list adds nothing.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

import androidx.compose.foundation.lazy.LazyListScope
import ru.sylavan.app.domain.model.RecipesCollection

class RecipeCollectionRowContent(
    private val collections: List<RecipesCollection>,
    private val countFormatter: (Int, String) -> String,
    private val onCollectionSelected: (RecipesCollection) -> Unit,
    private val selectedIndex: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (collections.isNotEmpty()) {
            val collections: List<RecipesCollection> = collections
            scope.items(
                count = collections.size,
                key = CollectionIdLambda?.let { idSelector -> CollectionKeyFactory(idSelector, collections) },
                contentType = CollectionContentTypes(CollectionContentType, collections),
                itemContent =
                    CollectionItemContent(collections, countFormatter, onCollectionSelected, selectedIndex),
            )
        }
    }
}

/*
 * Fills a lazy list with one item row per collection, keyed by collection id, so rows keep their
 * identity when the list changes.
 */
package ru.sylavan.app.presentation.recipes.ds.collectionlist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import ru.sylavan.app.domain.model.RecipesCollection

class CollectionListItemsBuilder(
    private val collections: List<RecipesCollection>?,
    private val fragment: CollectionListFragmentDS,
    private val onItemClick: (RecipesCollection) -> Unit,
    private val contentFlags: Int,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // For a null or empty list nothing is added at all, so the scope stays empty.
        if (!collections.isNullOrEmpty()) {
            lazyListScope.items(
                items = collections,
                key = CollectionIdSelector.ID_SELECTOR,
            ) { collection ->
                CollectionListItemContent(
                    collection = collection,
                    fragment = fragment,
                    onItemClick = onItemClick,
                )
            }
        }
    }
}

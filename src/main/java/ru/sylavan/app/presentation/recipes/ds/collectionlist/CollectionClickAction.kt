/*
 * Wraps a click callback and its collection into a no-argument action, so the collection travels
 * with the callback.
 */
package ru.sylavan.app.presentation.recipes.ds.collectionlist

import ru.sylavan.app.domain.model.RecipesCollection

class CollectionClickAction(
    private val onClick: (RecipesCollection) -> Unit,
    private val collection: RecipesCollection,
) : () -> Unit {

    override fun invoke() {
        onClick.invoke(collection)
    }
}

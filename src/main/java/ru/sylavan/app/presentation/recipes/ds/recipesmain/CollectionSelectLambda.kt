/*
 * Zero-argument handler bound to one collection. Invoking it passes that stored collection to
 * onCollectionSelected.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

import ru.sylavan.app.domain.model.RecipesCollection

class CollectionSelectLambda(
    private val onCollectionSelected: (RecipesCollection) -> Unit,
    private val collection: RecipesCollection,
) : () -> Unit {
    override fun invoke() = onCollectionSelected(collection)
}

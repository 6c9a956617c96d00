/*
 * Supplies a collection's id as the list item key, shared through a single companion instance.
 */
package ru.sylavan.app.presentation.recipes.ds.collectionlist

import ru.sylavan.app.domain.model.RecipesCollection

class CollectionIdSelector : (RecipesCollection) -> Any {

    override fun invoke(collection: RecipesCollection): Any = collection.id

    companion object {

        val ID_SELECTOR = CollectionIdSelector()
    }
}

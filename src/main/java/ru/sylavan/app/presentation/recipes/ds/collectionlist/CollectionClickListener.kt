/*
 * Turns a tap on a recipes collection into navigation: each call hands that collection to the
 * fragment's navigateToRecipesList.
 */
package ru.sylavan.app.presentation.recipes.ds.collectionlist

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.model.RecipesCollection

class CollectionClickListener(val fragment: CollectionListFragmentDS) :
    Lambda<Unit>(1), (RecipesCollection) -> Unit {
    override fun invoke(collection: RecipesCollection) {
        fragment.navigateToRecipesList(collection)
    }
}

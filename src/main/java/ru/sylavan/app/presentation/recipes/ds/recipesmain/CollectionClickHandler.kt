/*
 * Clears the fragment's isReady flag and then opens the recipe list for the clicked collection, in
 * that order.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

import ru.sylavan.app.domain.model.RecipesCollection

class CollectionClickHandler(private val recipesMainFragmentDS: RecipesMainFragmentDS) : (RecipesCollection) -> Unit {
    override fun invoke(collections: RecipesCollection) {
        recipesMainFragmentDS.isReady = false
        recipesMainFragmentDS.navigateToRecipesList(collections)
    }
}

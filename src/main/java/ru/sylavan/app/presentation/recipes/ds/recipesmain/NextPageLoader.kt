/*
 * Exposes the view model's loadNextPage as a no-argument function.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

class NextPageLoader(private val recipesMainViewModelDS: RecipesMainViewModelDS) : () -> Unit {
    override fun invoke() = recipesMainViewModelDS.loadNextPage()
}

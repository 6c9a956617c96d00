/*
 * Asks the fragment view model for the next page only when loadMore is true.
 */
package ru.sylavan.app.presentation.recipes.ds.recipeslist

suspend fun loadNextPageCoroutine(loadMore: Boolean, fragment: RecipesListFragmentDS) {
    if (loadMore) {
        fragment.viewModel.loadNextPage()
    }
}

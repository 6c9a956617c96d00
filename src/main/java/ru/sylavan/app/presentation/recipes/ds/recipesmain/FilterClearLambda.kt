/*
 * Clears one filter. It first records a filter-open event on the fragment's view model, then
 * clears that filter by its id.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

import ru.sylavan.app.domain.model.RecipeFilterDomain

class FilterClearLambda(
    private val fragment: RecipesMainFragmentDS,
) : (RecipeFilterDomain) -> Unit {
    override fun invoke(filter: RecipeFilterDomain) {
        fragment.viewModel.trackFilterOpen()
        fragment.viewModel.clearFilter(filter.id)
    }
}

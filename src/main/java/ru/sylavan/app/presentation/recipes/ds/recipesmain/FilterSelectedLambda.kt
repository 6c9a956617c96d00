/*
 * Forwards the domain filter held inside a wrapper to onFilterSelected. This lets callbacks
 * written for wrappers reach code that works on RecipeFilterDomain.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

import ru.sylavan.app.domain.model.RecipeFilterDomain
import ru.sylavan.app.presentation.recipes.model.RecipesWrapperFilterDomain

class FilterSelectedLambda(
    private val onFilterSelected: (RecipeFilterDomain) -> Unit,
) : (RecipesWrapperFilterDomain) -> Unit {
    override fun invoke(wrapper: RecipesWrapperFilterDomain) = onFilterSelected(wrapper.filter)
}

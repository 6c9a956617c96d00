/*
 * Adapts an id callback to filter wrappers by passing on wrapper.filter.id, so callers receive
 * only the filter's string id.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

import ru.sylavan.app.presentation.recipes.model.RecipesWrapperFilterDomain

class FilterIdLambda(
    private val onFilterId: (String) -> Unit,
) : (RecipesWrapperFilterDomain) -> Unit {
    override fun invoke(wrapper: RecipesWrapperFilterDomain) = onFilterId(wrapper.filter.id)
}

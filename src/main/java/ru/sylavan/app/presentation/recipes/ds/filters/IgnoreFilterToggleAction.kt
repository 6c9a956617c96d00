/*
 * Two-argument toggle callback that ignores the filter value and checked flag it receives.
 */
package ru.sylavan.app.presentation.recipes.ds.filters

import ru.sylavan.app.presentation.recipes.main.filters.model.RecipeFilterValueDomain

object IgnoreFilterToggleAction : (RecipeFilterValueDomain, Boolean) -> Unit {
    override fun invoke(filterItem: RecipeFilterValueDomain, checked: Boolean) = Unit
}

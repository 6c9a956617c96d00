/*
 * Adapts a two-argument toggle callback into a Boolean callback bound to one filter value.
 */
package ru.sylavan.app.presentation.recipes.ds.filters

import ru.sylavan.app.presentation.recipes.main.filters.model.RecipeFilterValueDomain

class FilterValueToggleAction(
    private val onToggle: (RecipeFilterValueDomain, Boolean) -> Unit,
    private val domain: RecipeFilterValueDomain
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onToggle(domain, checked)
    }
}

/*
 * Adds mutable selection state to a filter, defaulting to unchecked with zero selected.
 */
package ru.sylavan.app.presentation.recipes.model

import ru.sylavan.app.domain.model.RecipeFilterDomain

data class RecipesWrapperFilterDomain(
    val filter: RecipeFilterDomain,
    var isChecked: Boolean = false,
    var selectedCount: Int = 0
)

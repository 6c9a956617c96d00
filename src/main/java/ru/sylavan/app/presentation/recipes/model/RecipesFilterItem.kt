/*
 * Wraps a domain filter with a check state and a selected count that can change, starting at false
 * and 0.
 */
package ru.sylavan.app.presentation.recipes.model

import ru.sylavan.app.domain.model.RecipeFilter

data class RecipesFilterItem(
    val filter: RecipeFilter,
    var isChecked: Boolean = false,
    var selectedCount: Int = 0
)

/*
 * One selectable filter value whose mutable isChecked tracks selection in place.
 */
package ru.sylavan.app.presentation.recipes.main.filters.model

data class RecipeFilterValueDomain(
    val id: String,
    val name: String,
    var isChecked: Boolean
)

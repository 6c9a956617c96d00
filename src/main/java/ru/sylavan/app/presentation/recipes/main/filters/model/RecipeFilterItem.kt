/*
 * Pairs a filter's id and name with a check state that can be changed in place.
 */
package ru.sylavan.app.presentation.recipes.main.filters.model

data class RecipeFilterItem(
    val id: String,
    val name: String,
    var isChecked: Boolean
)

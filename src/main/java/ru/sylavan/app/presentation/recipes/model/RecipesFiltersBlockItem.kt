/*
 * Holds the filter items that are shown together as one block.
 */
package ru.sylavan.app.presentation.recipes.model

data class RecipesFiltersBlockItem(
    val filters: List<RecipesFilterItem>
)

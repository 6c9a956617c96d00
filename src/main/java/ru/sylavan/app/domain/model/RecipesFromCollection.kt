/*
 * Groups a collection, a ShortRecipe list, and an isLastPage flag.
 */
package ru.sylavan.app.domain.model

data class RecipesFromCollection(
    val collection: RecipesCollection,
    val recipes: List<ShortRecipe>,
    val isLastPage: Boolean,
)

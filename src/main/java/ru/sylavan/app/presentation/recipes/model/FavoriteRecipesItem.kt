/*
 * Holds a favorite-recipe count, with recipesIds defaulting to an empty list.
 */
package ru.sylavan.app.presentation.recipes.model

data class FavoriteRecipesItem(
    val count: Int,
    val recipesIds: List<Int> = listOf()
)

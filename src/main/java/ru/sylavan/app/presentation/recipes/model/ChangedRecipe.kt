/*
 * Pairs a recipe id with its favorite flag.
 */
package ru.sylavan.app.presentation.recipes.model

data class ChangedRecipe(
    val id: Int,
    val isFavorite: Boolean,
)

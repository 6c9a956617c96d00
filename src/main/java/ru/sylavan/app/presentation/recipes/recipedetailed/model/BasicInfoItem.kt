/*
 * Holds a recipe's header fields for the detail screen, where only name and isFavorite are
 * non-null.
 */
package ru.sylavan.app.presentation.recipes.recipedetailed.model

data class BasicInfoItem(
    val name: String,
    val previewImage: String?,
    val fullImage: String?,
    val cookingTime: String?,
    val difficulty: String?,
    val portions: String?,
    val cuisine: String?,
    val isFavorite: Boolean,
    val description: String?
)

/*
 * Links a recipe id to a user id and a timestamp.
 */
package ru.sylavan.app.domain.model

data class FavoriteRecipeId(
    val id: Int,
    val userId: Long,
    val timestamp: Long,
)

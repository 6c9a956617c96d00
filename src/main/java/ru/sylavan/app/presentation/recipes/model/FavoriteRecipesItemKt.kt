/*
 * Maps a domain favorite count to FavoriteRecipesItem; recipesIds is left at its empty default
 * here.
 */
@file:JvmName("FavoriteRecipesItemKt")

package ru.sylavan.app.presentation.recipes.model

import ru.sylavan.app.domain.model.RecipesFavoriteCount

fun RecipesFavoriteCount.toPresentationModel(): FavoriteRecipesItem {
    return FavoriteRecipesItem(count = this.count)
}

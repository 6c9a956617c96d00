/*
 * Gathers the filters, the favorite count and ids, the collections, the recipes grouped by
 * collection and all short recipes into one value.
 */
package ru.sylavan.app.presentation.recipes.model

import ru.sylavan.app.domain.model.RecipeFilter
import ru.sylavan.app.domain.model.RecipesCollection
import ru.sylavan.app.domain.model.RecipesFromCollection
import ru.sylavan.app.domain.model.ShortRecipe

/**
 * Every property is a val, so a changed part needs copy() with the new value.
 */
data class RecipesData(
    val filters: List<RecipeFilter>,
    val favoriteCount: Int,
    val favoriteRecipesIds: List<Int>,
    val collections: List<RecipesCollection>,
    val recipesByCollection: List<RecipesFromCollection>,
    val allRecipes: List<ShortRecipe>
)

/*
 * Holds one value per block; since every property is a var, one block can be swapped in place.
 */
package ru.sylavan.app.presentation.recipes.model

import ru.sylavan.app.domain.model.RecipesFromCollection
import ru.sylavan.app.domain.model.ShortRecipe

/**
 * copy() is shallow, so copies share the same block objects and lists.
 */
data class RecipesDataPresentation(
    var filtersItem: RecipesFiltersBlockItem,
    var favoriteRecipesItem: FavoriteRecipesItem,
    var recipesCollectionBlockItem: CollectionsBlockItem,
    var collectionRecipesBlocks: List<RecipesFromCollection>,
    var recipes: List<ShortRecipe>
)

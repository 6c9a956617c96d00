/*
 * Wraps a list of collection items as one block.
 */
package ru.sylavan.app.presentation.recipes.model

data class CollectionsBlockItem(
    val collections: List<RecipesCollectionItem>
)

/*
 * Pairs a domain collection with the ending string for its recipe count.
 */
package ru.sylavan.app.presentation.recipes.model

import ru.sylavan.app.domain.model.RecipesCollection

data class RecipesCollectionItem(
    val collection: RecipesCollection,
    val endingStringForRecipesCount: String
)

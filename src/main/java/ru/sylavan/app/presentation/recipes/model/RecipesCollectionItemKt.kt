/*
 * Wraps the collection itself, by reference, with the given ending string.
 */
package ru.sylavan.app.presentation.recipes.model

import ru.sylavan.app.domain.model.RecipesCollection

fun RecipesCollection.toPresentationModel(endingString: String) = RecipesCollectionItem(
    collection = this,
    endingStringForRecipesCount = endingString
)

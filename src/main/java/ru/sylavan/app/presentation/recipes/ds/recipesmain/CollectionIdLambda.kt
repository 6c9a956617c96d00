/*
 * Turns a recipe collection into its id as a string, which the collection row uses when building
 * item keys.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

import ru.sylavan.app.domain.model.RecipesCollection

object CollectionIdLambda : (RecipesCollection) -> String {
    override fun invoke(collection: RecipesCollection): String = collection.id.toString()
}

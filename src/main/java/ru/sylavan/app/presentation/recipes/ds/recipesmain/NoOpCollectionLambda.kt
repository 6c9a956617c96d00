/*
 * Internal collection callback that accepts a RecipesCollection and ignores it.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

import ru.sylavan.app.domain.model.RecipesCollection

internal object NoOpCollectionLambda : (RecipesCollection) -> Unit {
    override fun invoke(collection: RecipesCollection) = Unit
}

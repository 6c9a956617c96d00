/*
 * Filter callback that takes a RecipeFilterDomain and leaves it unused.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

import ru.sylavan.app.domain.model.RecipeFilterDomain

object NoOpFilterLambda : (RecipeFilterDomain) -> Unit {
    override fun invoke(filter: RecipeFilterDomain) {}
}

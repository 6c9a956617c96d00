/*
 * Recipe callback that accepts a ShortRecipe and performs no action.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

import ru.sylavan.app.domain.model.ShortRecipe

object NoOpRecipeLambda : (ShortRecipe) -> Unit {
    override fun invoke(recipe: ShortRecipe) {}
}

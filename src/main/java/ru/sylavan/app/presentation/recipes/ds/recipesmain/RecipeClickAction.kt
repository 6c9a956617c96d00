/*
 * Binds one recipe to a click callback, giving a no-argument action that calls the callback with
 * that recipe.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

import ru.sylavan.app.domain.model.ShortRecipe

class RecipeClickAction(
    private val onClick: (ShortRecipe) -> Unit,
    private val recipe: ShortRecipe
) : () -> Unit {
    override fun invoke() = onClick(recipe)
}

/*
 * Wraps a list of short recipes, with value-based equality and copy.
 */
package ru.sylavan.app.presentation.main.general.home.model

import ru.sylavan.app.domain.model.ShortRecipe

data class RecipesBlockItem(val recipes: List<ShortRecipe>)

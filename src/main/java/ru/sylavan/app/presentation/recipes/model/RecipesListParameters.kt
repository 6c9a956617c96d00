/*
 * Carries an optional collection for a recipe list; it is null unless one is passed.
 */
package ru.sylavan.app.presentation.recipes.model

import ru.sylavan.app.domain.model.RecipesCollection

data class RecipesListParameters(
    val collection: RecipesCollection? = null
)

/*
 * Builds the presentation wrapper from a domain filter, copying its id and name.
 */
package ru.sylavan.app.presentation.recipes.model

import ru.sylavan.app.domain.model.RecipeFilter
import ru.sylavan.app.domain.model.RecipeFilterDomain
import ru.sylavan.app.presentation.recipes.main.filters.model.toPresentationModel

fun RecipeFilter.toPresentationModel() = RecipesWrapperFilterDomain(
    filter = RecipeFilterDomain(
        id = id,
        name = name,
        values = values.map { it.toPresentationModel(false) }
    )
)

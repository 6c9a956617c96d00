package ru.sylavan.app.presentation.recipes.main.filters.model

import ru.sylavan.app.domain.model.RecipeFilterValue

/**
 * Drops isChecked; the domain value carries only id and name.
 */
fun RecipeFilterValueDomain.toDomainModel() = RecipeFilterValue(
    id = id,
    name = name
)

/**
 * Checked state is not part of the domain value, so callers must supply it.
 */
fun RecipeFilterValue.toPresentationModel(isChecked: Boolean) = RecipeFilterValueDomain(
    id = id,
    name = name,
    isChecked = isChecked
)

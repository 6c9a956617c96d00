@file:JvmName("RecipeFilterItemKt")

package ru.sylavan.app.presentation.recipes.main.filters.model

import ru.sylavan.app.domain.model.RecipeFilterValue

/**
 * Dropping isChecked is deliberate: the domain value carries only id and name, so the checked
 * state must be tracked elsewhere.
 */
fun RecipeFilterItem.toDomainModel() = RecipeFilterValue(id, name)

fun RecipeFilterValue.toFilterItem(isChecked: Boolean) = RecipeFilterItem(id, name, isChecked)

/*
 * Builds an unchecked filter item with zero selected from the result of copy() on the filter.
 */
@file:JvmName("RecipesFilterItemKt")

package ru.sylavan.app.presentation.recipes.model

import ru.sylavan.app.domain.model.RecipeFilter

fun RecipeFilter.toFilterItem() = RecipesFilterItem(copy())

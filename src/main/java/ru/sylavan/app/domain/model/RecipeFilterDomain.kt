/*
 * Same shape as RecipeFilter, but values use the presentation-layer value type.
 */
package ru.sylavan.app.domain.model

import ru.sylavan.app.presentation.recipes.main.filters.model.RecipeFilterValueDomain

data class RecipeFilterDomain(
  val id: String,
  val name: String,
  val values: List<RecipeFilterValueDomain>,
)

/*
 * Holds one filter group, with an id, a name and its selectable values, decoded from JSON.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipeFilter(
  @Json(name = "id") val id: String,
  @Json(name = "name") val name: String,
  @Json(name = "values") val values: List<RecipeFilterValue>,
)

/*
 * Wraps the filter list, which may be null or absent in the response.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipeFilterResponse(
  @Json(name = "filters") val filters: List<RecipeFilter>?,
)

/*
 * JSON model holding a single required integer count, mapped by Moshi.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoritesResponse(
  @Json(name = "count") val count: Int
)

/*
 * Holds the non-null item count of a mini basket response.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MiniBasketResponse(
  @Json(name = "count") val count: Int,
)

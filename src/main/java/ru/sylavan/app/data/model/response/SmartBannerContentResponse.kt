/*
 * Holds nullable id and image strings; as this is not a data class, instances compare by identity.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SmartBannerContentResponse(
  @Json(name = "id")
  val id: String?,
  @Json(name = "image")
  val image: String?
)

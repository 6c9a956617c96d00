/*
 * Holds a modal alert's optional header, text, image and url strings, plus a status flag that
 * defaults to false when absent.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModalAlertResponse(
  @Json(name = "header")
  val header: String? = null,
  @Json(name = "text")
  val text: String? = null,
  @Json(name = "image")
  val image: String? = null,
  @Json(name = "url")
  val url: String? = null,
  @Json(name = "status")
  val status: Boolean = false,
)

/*
 * Holds the text returned under the JSON key share_text, exposed as message.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppingListShareLinkResponse(
  @Json(name = "share_text")
  val message: String
)

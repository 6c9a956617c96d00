/*
 * Holds a membership record read from JSON; all four string fields are optional and default to
 * null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MembershipData(
  @Json(name = "membership_type") val type: String? = null,
  @Json(name = "membership_status") val status: String? = null,
  @Json(name = "card_number") val cardNumber: String? = null,
  @Json(name = "display_card_number") val displayCardNumber: String? = null,
)

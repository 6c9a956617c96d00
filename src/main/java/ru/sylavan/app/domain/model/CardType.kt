/*
 * Card type code from the key code, with a required description string.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardType(
    @Json(name = "code") val type: String,
    @Json(name = "description") val description: String
)

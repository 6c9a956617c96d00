/*
 * Wraps the card status code read from the JSON key code.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardStatus(
    @Json(name = "code") val status: String
)

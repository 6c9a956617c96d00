/*
 * JSON object whose cards key holds a list of CardData.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardWrapper(
    @Json(name = "cards") val cards: List<CardData>
)

package ru.sylavan.app.domain.model

import moshi.Json
import moshi.JsonClass

/**
 * Only "code" drives the mapping to Card.Type; "description" is still required by the parser.
 */
@JsonClass(generateAdapter = true)
data class CardType(
    @Json(name = "code") val type: String,
    @Json(name = "description") val description: String
)

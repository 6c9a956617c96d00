package ru.sylavan.app.domain.model

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardWrapper(
    @Json(name = "cards") val cards: List<CardData>
)

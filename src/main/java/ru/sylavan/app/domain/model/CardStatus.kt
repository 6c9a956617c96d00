package ru.sylavan.app.domain.model

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardStatus(
    @Json(name = "code") val status: String
)

package ru.sylavan.app.domain.model

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdTokenResponse(@Json(name = "id_token") val token: String = "")

package ru.sylavan.app.domain.model.socket.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Данные оператора, ответившего в чате
 */
@JsonClass(generateAdapter = true)
data class OperatorInfo(
    @Json(name = "name")
    val name: String?,
    @Json(name = "photo")
    val photo: String?,
)

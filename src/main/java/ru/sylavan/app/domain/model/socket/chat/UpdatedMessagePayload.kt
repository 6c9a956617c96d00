package ru.sylavan.app.domain.model.socket.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Данные изменения сообщения
 */
@JsonClass(generateAdapter = true)
data class UpdatedMessagePayload(@Json(name = "messageId") val messageId: String)

package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @property id - id of message
 * @property isRead - read status
 * */
@JsonClass(generateAdapter = true)
data class ReadMessage(
    val id: String,
    @Json(name = "is_read")
    val isRead: Boolean
)

package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonClass

/**
 * @property messages - list of read messages
 * */
@JsonClass(generateAdapter = true)
class ReadMessagesResponse(
    val messages: List<ReadMessage>
)

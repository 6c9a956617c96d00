/*
 * Lists of accepted audio, video and image file types, each optional.
 */
package ru.sylavan.app.domain.model.socket.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllowedFileTypes(
    val audio: List<String>?,
    val video: List<String>?,
    val image: List<String>?,
)

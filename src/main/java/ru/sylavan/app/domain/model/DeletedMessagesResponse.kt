/*
 * Wraps a required list of DeletedMessage items read from messages.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeletedMessagesResponse(
    val messages: List<DeletedMessage>
)

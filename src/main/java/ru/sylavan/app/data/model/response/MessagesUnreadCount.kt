/*
 * Wraps the nullable message_count field of an unread-messages response.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessagesUnreadCount(
  @Json(name = "message_count") val count: Int?,
)

/*
 * Generic chat event envelope: an event kind plus a payload of caller-chosen type T, serialized as
 * "type" and "payload".
 */
package ru.sylavan.app.data.model.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WrappedChatEvent<T>(
    val type: Type,
    val payload: T,
) {
    enum class Type(val typeName: String) {
        @Json(name = "messageAdded")
        MESSAGE_ADDED("messageAdded"),
        @Json(name = "createMessage")
        CREATE_MESSAGE("createMessage"),
    }
}

/*
 * Says who sent a chat message; Moshi maps lowercase JSON names to these constants.
 */
package ru.sylavan.app.domain.model.socket.chat

import com.squareup.moshi.Json

enum class MessageInitiator {
    @Json(name = "bot") BOT,
    @Json(name = "operator") OPERATOR,
    @Json(name = "client") CLIENT
}

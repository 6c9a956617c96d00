/*
 * Carries a chat token from JSON; the token key is required and non-null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatTokenResponse(
    @Json(name = "token") var token: String,
)

/*
 * Request body that carries a single required uuid string.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatAuthRequest(
    @Json(name = "uuid") val uuid: String
)

/*
 * Holds one required string stored under the JSON key "sub".
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UUID(
    @Json(name = "sub") val uuid: String
)

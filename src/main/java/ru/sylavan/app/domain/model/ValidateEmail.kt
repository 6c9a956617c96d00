/*
 * Response holding a required boolean result and an optional message.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateEmail(
    @Json(name = "result")
    val result: Boolean,
    @Json(name = "message")
    val message: String?
)

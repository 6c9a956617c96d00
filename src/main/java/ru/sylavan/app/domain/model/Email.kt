/*
 * Wraps one email address string, mapped from the JSON key email.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Email(
    @Json(name = "email")
    val email: String,
)

/*
 * Moshi model for a registration reply carrying a user id and an auth token, both required
 * strings.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterResponse(
    @Json(name = "user_id") val userId: String,
    @Json(name = "auth_token") val authToken: String
)

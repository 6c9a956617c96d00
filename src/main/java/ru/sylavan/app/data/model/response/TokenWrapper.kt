package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents API response for token request
 */
@JsonClass(generateAdapter = true)
data class TokenWrapper(
        @Json(name = "id_token")
        val token: String = ""
)

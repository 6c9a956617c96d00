/*
 * Holds the url and code_challenge pair read from an SSO authorization JSON response.
 */
package ru.sylavan.app.data.model.response.sso

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SSOAuthorizationResponse(
    @Json(name = "url")
    val url: String,

    @Json(name = "code_challenge")
    val codeChallenge: String,
)

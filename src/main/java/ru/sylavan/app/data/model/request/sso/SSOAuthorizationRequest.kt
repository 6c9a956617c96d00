/*
 * Request body pairing a code challenge with an authorization code, mapped to the JSON keys
 * code_challenge and authorization_code.
 */
package ru.sylavan.app.data.model.request.sso

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SSOAuthorizationRequest(
    @Json(name = "code_challenge") val codeChallenge: String,
    @Json(name = "authorization_code") val authorizationCode: String
)

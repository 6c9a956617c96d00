/*
 * JSON response holding the "id_token" string, which falls back to empty when the key is absent.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdTokenResponse(@Json(name = "id_token") val token: String = "")

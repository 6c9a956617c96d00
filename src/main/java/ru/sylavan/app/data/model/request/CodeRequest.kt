/*
 * Request body with a required phone and an optional salt that is sent under the key h.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodeRequest(
    @Json(name = "phone") val phone: String,
    @Json(name = "h") val salt: String? = null
)

/*
 * Defines an error payload that Moshi reads and writes from the JSON keys code, message and
 * region.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorBean(
    @Json(name = "code") var code: String?,
    @Json(name = "message") var message: String?,
    @Json(name = "region") var region: String? = null,
)

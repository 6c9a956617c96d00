/*
 * Wraps one string sent or received under the JSON key code.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubstitutionRequest(
    @Json(name = "code") val code: String
)

/*
 * Address parameters holding an optional comment with a declared default.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParametersAddressRequest(
    @Json(name = "comment") val comment: String = "",
)

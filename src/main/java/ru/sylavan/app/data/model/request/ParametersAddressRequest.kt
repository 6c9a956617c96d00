package ru.sylavan.app.data.model.request

import moshi.Json
import moshi.JsonClass

/**
 * comment defaults to an empty string when absent.
 */
@JsonClass(generateAdapter = true)
data class ParametersAddressRequest(
    @Json(name = "comment") val comment: String = "",
)

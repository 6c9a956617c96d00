/*
 * Holds an optional bottom header and text, and maps them to DisclaimerInfo in that order.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.domain.model.DisclaimerInfo

@JsonClass(generateAdapter = true)
data class DisclaimerInfoResponse (
    @Json(name = "bottom_header") val title: String?,
    @Json(name = "bottom_text") val text: String?
)

fun DisclaimerInfoResponse.toDomainModel() = DisclaimerInfo(title, text)

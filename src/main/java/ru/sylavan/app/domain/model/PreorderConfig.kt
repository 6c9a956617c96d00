/*
 * Holds optional preorder settings read from JSON: agreement text and link, picture URLs and time
 * intervals, each defaulting to null.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreorderConfig(
    @Json(name = "agreement_text") val agreementText: String? = null,
    @Json(name = "agreement_url") val agreementUrl: String? = null,
    @Json(name = "pictures") val urls: List<String>? = null,
    @Json(name = "time_intervals") val intervals: List<TimeIntervalData>? = null
)

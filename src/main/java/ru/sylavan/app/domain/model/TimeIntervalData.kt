package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Times stay raw strings and may be null when time_from or time_to is absent; id defaults to zero.
 */
@JsonClass(generateAdapter = true)
data class TimeIntervalData(
    @Json(name = "id")
    val id: Long = 0,
    @Json(name = "time_from")
    val from: String? = null,
    @Json(name = "time_to")
    val to: String? = null
)

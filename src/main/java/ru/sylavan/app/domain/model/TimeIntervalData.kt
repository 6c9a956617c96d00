/*
 * JSON form of a time interval: an id plus time_from and time_to strings, converted to and from
 * TimeInterval's Long values.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.util.DateTimeConverter

@JsonClass(generateAdapter = true)
data class TimeIntervalData(
    @Json(name = "id")
    val id: Long = 0,
    @Json(name = "time_from")
    val from: String? = null,
    @Json(name = "time_to")
    val to: String? = null
)

/**
 * Both directions use DateTimeConverter with the HH:mm:ss pattern, and the id is copied unchanged.
 */
fun TimeInterval.fromDomainModel(): TimeIntervalData =
    TimeIntervalData(
        id,
        DateTimeConverter.format(from, "HH:mm:ss"),
        DateTimeConverter.format(to, "HH:mm:ss")
    )

fun TimeIntervalData.toDomainModel(): TimeInterval =
    TimeInterval(
        id,
        DateTimeConverter.parse(from, "HH:mm:ss"),
        DateTimeConverter.parse(to, "HH:mm:ss")
    )

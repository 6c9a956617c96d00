/*
 * Moshi adapter between ISO date-time strings and OffsetDateTime that accepts values with or
 * without an offset.
 */
package ru.sylavan.app.data.datasource.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

internal class OffsetDateTimeAdapter {
    private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME

    @FromJson
    fun fromJson(value: String?): OffsetDateTime? = if (value == null || value.isBlank()) {
        null
    } else {
        try {
            formatter.parse(value, OffsetDateTime::from) as OffsetDateTime
        } catch (ex: Exception) {
            // No offset in the value: read it as local time in UTC
            formatter.parse(value, LocalDateTime::from)
                .atOffset(ZoneOffset.ofHours(0))
        }
    }

    @ToJson
    fun toJson(value: OffsetDateTime?): String =
        if (value == null) "" else value.format(formatter)
}

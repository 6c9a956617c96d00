/*
 * Converts between epoch timestamps, ISO-8601 strings and java.time local values. Local values are
 * tied to the zone returned by currentDateProvider. Every local-to-offset conversion uses that
 * zone's offset at the moment of the call, not at the value's own moment, so near a
 * daylight-saving change the result can shift by that difference. Parsing goes the other way,
 * moving the parsed instant into the provider's zone.
 */
package ru.sylavan.app.util

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

object IsoDateTimeConverter {

    internal var currentDateProvider: CurrentDateProvider = RealDateProvider()

    private val isoLocalDateFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
    private val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
    private val zonedDateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ISO_INSTANT

    fun fromTimestampToLocalDateTime(timestamp: Long, isInMillis: Boolean = false): LocalDateTime {
        return when (isInMillis) {
            // isInMillis chooses the unit: 1000 means 1000 ms with the flag set, and 1000 s
            // without it.
            true -> Instant.ofEpochMilli(timestamp)
            false -> Instant.ofEpochSecond(timestamp)
        }.atZone(currentDateProvider.currentZoneId()).toLocalDateTime()
    }

    fun fromLocalDateTimeToTimestamp(localDateTime: LocalDateTime): Long {
        // Returns whole seconds, so any nanoseconds are dropped.
        return localDateTime.toEpochSecond(OffsetDateTime.now(currentDateProvider.currentZoneId()).offset)
    }

    fun fromLocalDateTimeToString(localDateTime: LocalDateTime): String {
        return localDateTime.atOffset(OffsetDateTime.now(currentDateProvider.currentZoneId()).offset)
            .format(dateTimeFormatter)
    }

    /**
     * ISO_INSTANT prints in UTC with a trailing Z, so 12:00 at +03:00 becomes "…T09:00:00Z".
     */
    fun fromLocalDateTimeToZonedString(localDateTime: LocalDateTime): String {
        return localDateTime.atOffset(OffsetDateTime.now(currentDateProvider.currentZoneId()).offset)
            .format(zonedDateTimeFormatter)
    }

    fun fromLocalDateToString(localDate: LocalDate): String {
        return isoLocalDateFormatter.format(localDate)
    }

    fun fromStringToLocalDate(dateString: String): LocalDate {
        return LocalDate.from(isoLocalDateFormatter.parse(dateString))
    }

    fun fromStringToLocalDateTime(dateString: String): LocalDateTime {
        // The string must carry an offset. "…T12:00+00:00" read in a +03:00 zone gives 15:00.
        return dateTimeFormatter.parse(dateString, OffsetDateTime::from)
            .toZonedDateTime()
            .withZoneSameInstant(currentDateProvider.currentZoneId())
            .toLocalDateTime()
    }

    fun LocalDateTime.getTimeString(): String {
        // atOffset leaves the fields unchanged, so hours equal this.hour. Neither part is
        // zero-padded, so 9:05 gives "9:5".
        val time = this.atOffset(OffsetDateTime.now(currentDateProvider.currentZoneId()).offset)
        val hours = time.hour
        val minutes = minute
        return "$hours:$minutes"
    }
}

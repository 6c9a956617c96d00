/*
 * Converts LocalDateTime to and from ISO-8601 local date-time text with no offset. Parsing text in
 * any other shape throws DateTimeParseException.
 */
package ru.sylavan.app.util

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object StoreDateTimeConverter {
    private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

    internal var currentDateProvider: CurrentDateProvider = RealDateProvider()

    fun fromLocalDateTimeToString(localDateTime: LocalDateTime): String {
        return formatter.format(localDateTime)
    }

    fun fromStringToLocalDateTime(dateString: String): LocalDateTime =
        formatter.parse(dateString, LocalDateTime::from)
}

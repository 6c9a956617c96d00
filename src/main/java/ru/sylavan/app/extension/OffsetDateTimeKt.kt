/*
 * Formats an offset date-time as a time or date string in the device's default zone.
 */
package ru.sylavan.app.extension

import java.time.OffsetDateTime
import java.time.ZoneId
import ru.sylavan.app.util.toStringWithPattern

fun OffsetDateTime.toTimeStringWithPattern(pattern: String): String {
    // The instant is shifted to the device zone before formatting, so 10:00+03:00 shows as 07:00
    // on a device set to UTC.
    return this.toZonedDateTime()
        .withZoneSameInstant(ZoneId.systemDefault())
        .toLocalDateTime()
        .toStringWithPattern(pattern)
}

fun OffsetDateTime.toDateStringWithPattern(pattern: String): String {
    return this.toZonedDateTime()
        .withZoneSameInstant(ZoneId.systemDefault())
        .toLocalDate()
        .toStringWithPattern(pattern)
}

/*
 * Converts between epoch millis, text and java.time values by pattern. format and parse use the
 * system default zone, except that parse reads HH_MM_SS as a UTC time on the epoch date; the
 * String extensions cover ISO-like text and GMT-offset parsing.
 */
package ru.sylavan.app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale
import java.util.TimeZone

object DateTimeConverter {

    const val YYYY_MM_DD = "yyyy-MM-dd"
    const val FULL_DATE_TIME_STAMP = "yyyy-MM-dd'T'HH:mm:ss"
    const val ISO_8601_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"
    const val PROFILE_DATE_PATTERN = "YYYY-MM-ddTHH:mm:ssZ"
    const val DD_MMMM = "dd MMMM"
    const val DD_MM = "dd.MM"
    const val DD_MMMM_YY = "dd MMMM yyyy"
    const val DD_MM_YYYY = "dd.MM.yyyy"
    const val HH_MM = "HH:mm"
    const val HH_MM_SS = "HH:mm:ss"

    /**
     * Null millis gives an empty string; otherwise the instant is shown in the system zone, so 0
     * with HH_MM gives 03:00 in UTC+3.
     */
    fun format(millis: Long?, pattern: String): String {
        val formatter = DateTimeFormatter.ofPattern(pattern)
        return millis?.let {
            LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault())
                .format(
                    formatter,
                )
        } ?: ""
    }

    fun parse(
        date: String?,
        pattern: String,
    ): Long {
        val formatter = DateTimeFormatter.ofPattern(pattern)
        if (!date.isNullOrEmpty()) {
            try {
                // Only HH_MM_SS is read as a time of day on the epoch date in UTC; every other pattern is read as a
                // date at local midnight, dropping any time part.
                return if (pattern == HH_MM_SS) {
                    // For example "01:00:00" becomes 3,600,000 ms whatever the device zone.
                    LocalTime.from(formatter.parse(date)).atDate(LocalDate.ofEpochDay(0))
                        .toInstant(ZoneOffset.UTC).toEpochMilli()
                } else {
                    LocalDate.from(formatter.parse(date)).atStartOfDay(ZoneId.systemDefault())
                        .toInstant().toEpochMilli()
                }
            } catch (e: DateTimeParseException) {
                CrashReporter.logException(e, "Can not parse date $date\n ${e.message}")
            }
        }
        // Reached for null, empty or unparseable input, so Long.MIN_VALUE marks that no date was
        // read.
        return Long.MIN_VALUE
    }
}

/**
 * Only for the FULL_DATE_TIME_STAMP pattern, returns the text from index 21 on, since the length
 * terms cancel, which is the last 6 characters of a 27-character string; null or other patterns
 * give an empty string.
 */
fun String?.parseTimeZone(pattern: String): String {
    return when {
        this != null && pattern == "yyyy-MM-dd'T'HH:mm:ss" ->
            substring(length - (length - 21), length)
        else -> ""
    }.toString()
}

/**
 * Needs exactly six fraction digits and a literal Z; the formatter's zone does not shift the
 * LocalDateTime, and null stays null.
 */
fun String?.stringToLocalDate(): LocalDateTime? =
    this?.let {
        LocalDateTime.parse(
            it,
            DateTimeFormatter.ofPattern(DateTimeConverter.ISO_8601_PATTERN)
                .withZone(ZoneId.systemDefault())
        )
    }

fun String?.toDateToMilliseconds(pattern: String): Long {
    return when {
        this.isNullOrEmpty() -> System.currentTimeMillis()
        else -> {
            try {
                val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
                // GMT plus the parseTimeZone suffix, so only FULL_DATE_TIME_STAMP text supplies
                // its own offset; other patterns use plain GMT.
                simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT" + this.parseTimeZone(pattern))
                val date = simpleDateFormat.parse(this)
                // A null parse result gives 0, while a ParseException gives the current time.
                date?.time ?: 0
            } catch (error: ParseException) {
                System.currentTimeMillis()
            }
        }
    }
}

fun String.toLocalDate(
    pattern: String
): LocalDate {
    val formatter = DateTimeFormatter
        .ofPattern(pattern)
    return LocalDate.parse(this, formatter)
}

fun LocalDate.toStringWithPattern(
    pattern: String
): String {
    return format(DateTimeFormatter.ofPattern(pattern))
}

fun LocalDateTime.toStringWithPattern(
    pattern: String
): String {
    return format(DateTimeFormatter.ofPattern(pattern))
}

/*
 * Turns LocalDate and LocalDateTime values into display strings using fixed DateTimeFormatter
 * patterns, with month names in the default locale. Patterns are chosen by comparing the input
 * with the current date and time read from currentDateProvider, so every relative choice depends
 * on that provider. Several methods map null input to an empty string. formatDateTime picks a day
 * label or a pattern and hands off to formatRecently or formatWithPattern; with a zoneId, both
 * reread the value from the provider's zone into zoneId.
 */
package ru.sylavan.app.util

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAccessor

object GlobusDateFormatter {

    /**
     * A mutable internal var, so code in the same module can swap the source of the current date
     * and zone that every relative format reads.
     */
    internal var currentDateProvider: CurrentDateProvider = RealDateProvider()

    fun formatPromotionDate(date: LocalDate?): String = date?.let {
        val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMMM")
        formatter.format(it)
    }.orEmpty()

    fun formatChatDateHeader(
        date: LocalDate,
        todayString: String,
        yesterdayString: String
    ): String {
        // Both days come from the provider's local date, so the labels follow its clock and not
        // the input's.
        val today = currentDateProvider.localDate()
        val yesterday = today.minusDays(1)

        // The order of branches matters: today and yesterday win before the year check, and a
        // future date in the current year falls to "d MMMM".
        return when {
            date == today -> todayString
            date == yesterday -> yesterdayString
            date.year == today.year -> DateTimeFormatter.ofPattern("d MMMM").format(date)
            else -> DateTimeFormatter.ofPattern("d MMMM yyyy").format(date)
        }
    }

    fun formatDateOptionalYear(date: LocalDateTime): String {
        // Only the years are compared, so a date from last December shown in January keeps its
        // year.
        val isSameYear = currentDateProvider.localDate().year == date.year
        val formatter: DateTimeFormatter = if (isSameYear) {
            DateTimeFormatter.ofPattern("d MMMM")
        } else {
            DateTimeFormatter.ofPattern("d MMMM yyyy")
        }
        return formatter.format(date)
    }

    /**
     * Throws DateTimeParseException for text that is not exactly two-digit day, two-digit month
     * and four-digit year, dot separated.
     */
    fun convertStringToLocalDate(date: String): LocalDate = LocalDate.parse(date, DateTimeFormatter.ofPattern("dd.MM.yyyy"))

    fun formatStoreStatusDateTime(dateTime: LocalDateTime): String {
        val currentDate = currentDateProvider.localDateTime()
        // Measures from now to dateTime and truncates to whole hours, so 23 h 59 min ahead gives
        // 23 and "HH:mm". Any past time gives a negative count and also "HH:mm".
        val hourDiff = ChronoUnit.HOURS.between(currentDate, dateTime)
        val pattern = if (hourDiff < 24) "HH:mm" else "dd MMMM"
        return DateTimeFormatter.ofPattern(pattern).format(dateTime)
    }

    fun formatLocalDate(localDate: LocalDate?): String = localDate?.let {
        // Two-digit year, while formatLocalDateWithFullYear below prints all four digits.
        val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yy")
        formatter.format(it)
    }.orEmpty()

    fun formatLocalDateWithFullYear(localDate: LocalDate?): String = localDate?.let {
        val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        formatter.format(it)
    }.orEmpty()

    fun formatDate(date: LocalDateTime?): String {
        if (date == null) return ""
        val currentDate = currentDateProvider.localDateTime()
        // Only the years are compared: a value in the current year prints as "05.03", and any
        // other year prints as "05.03.2023".
        val pattern = if (date.year == currentDate.year) "dd.MM" else "dd.MM.yyyy"
        val formatter = DateTimeFormatter.ofPattern(pattern)
        return formatter.format(date)
    }

    fun formatLastUpdatedDate(date: LocalDateTime?): String = date?.let {
        // Never includes the year, whatever the input.
        DateTimeFormatter.ofPattern("d MMMM, HH:mm").format(it)
    }.orEmpty()

    fun formatDateTime(
        dateTime: LocalDateTime,
        todayString: String,
        yesterdayString: String,
        zoneId: ZoneId? = null
    ): String {
        val currentDate = currentDateProvider.localDate()

        val yesterdayDate = currentDate.minusDays(1)
        // Without zoneId, the day is dateTime's own date and no zone conversion takes place.
        val zonedDate: LocalDate = if (zoneId == null) {
            dateTime.toLocalDate()
        } else {
            // The wall-clock time (the device's zone, as the parser gives it) is printed in zoneId,
            // so the day shown is zoneId's day of that instant; parsing it back gives the date
            // compared with today below.
            val dateTimeString = DateTimeFormatter.ofPattern("d MMMM yyyy")
                .withZone(zoneId)
                .format(dateTime.atZone(currentDateProvider.currentZoneId()))

            // The round trip only works because printing and parsing share the same pattern and
            // default locale.
            LocalDate.parse(dateTimeString, DateTimeFormatter.ofPattern("d MMMM yyyy"))
        }

        val commentDate = zonedDate

        return when {
            // Today and yesterday are taken from the provider's local date, while commentDate is
            // zoneId's day when zoneId is set.
            commentDate == currentDate -> formatRecently(dateTime, todayString, zoneId)
            commentDate == yesterdayDate -> formatRecently(dateTime, yesterdayString, zoneId)
            // For a comment from an earlier day this year, 14:30 on 5 March prints "05.03, 14:30".
            commentDate.year == currentDate.year -> formatWithPattern(dateTime, "dd.MM, HH:mm", zoneId)
            else -> formatWithPattern(dateTime, "dd.MM.yy, HH:mm", zoneId)
        }
    }

    /**
     * Without zoneId, the value is printed as given. With zoneId, it is read in the provider's
     * zone and printed in zoneId, as formatDateTime does.
     */
    private fun formatWithPattern(date: LocalDateTime, pattern: String, zoneId: ZoneId?): String {
        val formatter = DateTimeFormatter.ofPattern(pattern)

        if (zoneId == null)
            return formatter.format(date)

        return formatter
            .withZone(zoneId)
            .format(date.atZone(currentDateProvider.currentZoneId()))
    }

    /**
     * A LocalDateTime carries no instant, so the override zone converts nothing and the output
     * equals the zoneId == null branch. formatTimeWithZoneTime is the variant that shifts the
     * hour.
     */
    fun formatTime(time: LocalDateTime, zoneId: ZoneId? = null): String {
        val formatter = DateTimeFormatter.ofPattern("HH:mm")

        if (zoneId == null)
            return formatter.format(time)

        return formatter
            .withZone(zoneId)
            .format(time)
    }

    /**
     * Attaches the provider's zone first, so withZone shifts the wall-clock time into zoneId.
     */
    fun formatTimeWithZoneTime(time: LocalDateTime, zoneId: ZoneId? = null): String {
        val formatter = DateTimeFormatter.ofPattern("HH:mm")

        if (zoneId == null)
            return formatter.format(time)

        return formatter
            .withZone(zoneId)
            .format(time.atZone(currentDateProvider.currentZoneId()))
    }

    fun formatRecently(
        dateTime: LocalDateTime,
        dayString: String,
        zoneId: ZoneId?
    ): String {
        // These are vars because a non-null zoneId replaces both the formatter and the value it
        // formats.
        var formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
        var user: TemporalAccessor = dateTime

        if (zoneId != null) {
            // As formatDateTime: dateTime is read in the device's zone and printed in zoneId, e.g.
            // 15:00 in UTC prints "18:00" for UTC+3.
            formatter = formatter.withZone(zoneId)
            user = dateTime.atZone(currentDateProvider.currentZoneId())
        }

        // For example, dayString "Today" and 14:30 give "Today, 14:30".
        return "%s, %s".format(dayString, formatter.format(user))
    }
}

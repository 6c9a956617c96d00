/*
 * Declares a source of the current zone, epoch millis, date and date-time.
 */
package ru.sylavan.app.util

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

interface CurrentDateProvider {
    fun currentZoneId(): ZoneId

    fun millis(): Long
    fun localDate(): LocalDate
    fun localDateTime(): LocalDateTime
}

/*
 * Reads the current zone, date, date-time and epoch milliseconds from the system clock and the
 * default time zone.
 */
package ru.sylavan.app.util

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

class RealDateProvider : CurrentDateProvider {
    override fun currentZoneId(): ZoneId = ZoneId.systemDefault()
    override fun localDate(): LocalDate = LocalDate.now()
    override fun localDateTime(): LocalDateTime = LocalDateTime.now()
    override fun millis(): Long = LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
}

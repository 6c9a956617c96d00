/*
 * Room converter storing LocalDateTime as ISO date-time text without an offset and parsing it
 * back; null passes through as null in both directions.
 */
package ru.sylavan.app.domain.converters

import androidx.room.TypeConverter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class LocalDateTimeConverter {
  private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME

  @TypeConverter
  fun fromLocalDateTime(date: LocalDateTime?): String? {
    return date?.format(formatter)
  }

  @TypeConverter
  fun toLocalDateTime(value: String?): LocalDateTime? {
    return value?.let { formatter.parse(it, LocalDateTime::from) as LocalDateTime }
  }
}

/*
 * Room converter that stores OffsetDateTime as ISO offset date-time text and parses it back with
 * the offset kept; null maps to null in both directions.
 */
package ru.sylavan.app.domain.converters

import androidx.room.TypeConverter
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class BalanceTimestampConverter {
  private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

  @TypeConverter
  fun fromOffsetDateTime(date: OffsetDateTime?): String? {
    return date?.format(formatter)
  }

  @TypeConverter
  fun toOffsetDateTime(value: String?): OffsetDateTime? {
    return value?.let { formatter.parse(it, OffsetDateTime::from) as OffsetDateTime }
  }
}

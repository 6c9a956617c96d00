/*
 * Room converters for chat settings: a string list is stored as one comma-joined string, and a
 * LocalDateTime as a Long timestamp through IsoDateTimeConverter.
 */
package ru.sylavan.app.domain.converters

import androidx.room.TypeConverter
import java.time.LocalDateTime
import ru.sylavan.app.util.IsoDateTimeConverter

class ChatSettingsConverters {

    /**
     * Null stays null and an empty list becomes an empty string, so the two stay distinct when
     * read back.
     */
    @TypeConverter
    fun fromFileTypesList(value: List<String>?): String? {
        return value?.takeIf { it.isNotEmpty() }?.joinToString(",") ?: if (value == null) {
            null
        } else {
            ""
        }
    }

    @TypeConverter
    fun toFileTypesList(value: String?): List<String>? {
        // Null stays null, blank text gives an empty list and anything else splits on commas, so
        // "a,b" gives [a, b].
        return value?.takeIf { it.isNotBlank() }?.split(",") ?: if (value == null) {
            null
        } else {
            emptyList()
        }
    }

    @TypeConverter
    fun fromLocalDateTime(date: LocalDateTime?): Long? {
        return date?.let { IsoDateTimeConverter.fromLocalDateTimeToTimestamp(date) }
    }

    @TypeConverter
    fun toLocalDateTime(timestamp: Long?): LocalDateTime? {
        return timestamp?.let { IsoDateTimeConverter.fromTimestampToLocalDateTime(timestamp) }
    }
}

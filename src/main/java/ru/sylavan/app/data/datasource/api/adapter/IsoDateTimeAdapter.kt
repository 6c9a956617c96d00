/*
 * Converts date-time values that arrive as strings to LocalDateTime and back through
 * IsoDateTimeConverter. Numeric strings are treated as timestamps, and other strings are treated
 * as formatted dates.
 */
package ru.sylavan.app.data.datasource.api.adapter

import java.time.LocalDateTime
import ru.sylavan.app.util.IsoDateTimeConverter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import parsing.IntParser

internal class IsoDateTimeAdapter {

    @FromJson
    fun fromJson(value: String?): LocalDateTime? = value?.let {
        // If IntParser yields a number, the text is read as a timestamp. Otherwise the same text
        // goes to the date-string parser.
        IntParser.parseNumber(it)?.toLong()?.let { long ->
            IsoDateTimeConverter.fromTimestampToLocalDateTime(
                timestamp = long
            )
        } ?: IsoDateTimeConverter.fromStringToLocalDateTime(
            dateString = it
        )
    }

    @ToJson
    fun toJson(value: LocalDateTime?): String = value?.let {
        IsoDateTimeConverter.fromLocalDateTimeToString(it)
    } ?: "null"
}

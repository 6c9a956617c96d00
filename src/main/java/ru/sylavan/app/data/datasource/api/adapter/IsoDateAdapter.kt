/*
 * Converts date strings to LocalDate and back through IsoDateTimeConverter. A JSON null becomes a
 * null date.
 */
package ru.sylavan.app.data.datasource.api.adapter

import java.time.LocalDate
import ru.sylavan.app.util.IsoDateTimeConverter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class IsoDateAdapter {

    @FromJson
    fun fromJson(value: String?): LocalDate? = value?.let(IsoDateTimeConverter::fromStringToLocalDate)

    @ToJson
    fun toJson(value: LocalDate?): String = value?.let(IsoDateTimeConverter::fromLocalDateToString) ?: "null"

}

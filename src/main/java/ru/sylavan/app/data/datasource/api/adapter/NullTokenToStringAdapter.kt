/*
 * Reads a JSON string, and returns the NULL_TOKEN sentinel instead of failing when the value is
 * null.
 */
package ru.sylavan.app.data.datasource.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader

internal object NullTokenToStringAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): String = when (reader.peek()) {
        JsonReader.Token.NULL -> {
            // Consumes the null so the reader moves past it before the sentinel is returned.
            reader.nextNull<Unit>()
            NULL_TOKEN
        }
        else -> reader.nextString()
    }

}

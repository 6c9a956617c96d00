package ru.sylavan.app.data.datasource.api.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * A Unit body (BaseResponse<Unit>) is read as Retrofit reads a Unit response: whatever the server
 * sent is skipped.
 */
object UnitAdapter : JsonAdapter<Unit>() {

    override fun fromJson(reader: JsonReader) = reader.skipValue()

    override fun toJson(writer: JsonWriter, value: Unit?) {
        writer.nullValue()
    }
}

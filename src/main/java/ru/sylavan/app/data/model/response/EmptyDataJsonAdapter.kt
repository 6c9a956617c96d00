/*
 * Maps any JSON object to a fresh EmptyData and writes EmptyData back as an empty object. Reading
 * still walks the whole object, so the reader ends past its closing brace. Input that is not an
 * object fails in beginObject.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmptyDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmptyData>() {
    /**
     * With no names listed, selectName returns -1 for every key, so all members are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(EmptyData)"

    override fun fromJson(reader: JsonReader): EmptyData {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EmptyData(
        )
    }

    override fun toJson(writer: JsonWriter, value: EmptyData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}

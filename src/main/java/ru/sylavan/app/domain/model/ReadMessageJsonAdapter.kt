/*
 * Maps ReadMessage to a JSON object with a string id and a read flag. The flag sits under the
 * snake_case key is_read, while the Kotlin property stays isRead. Reading accepts any key order
 * and extra keys, but both values must be present and non-null. Writing always emits both keys.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReadMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReadMessage>() {

    /**
     * Index 1 from selectName corresponds to the JSON key is_read, not to the property name
     * isRead.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "is_read")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isRead")

    override fun toString(): String = "GeneratedJsonAdapter(ReadMessage)"

    override fun fromJson(reader: JsonReader): ReadMessage {
        reader.beginObject()
        var id: String? = null
        var isRead: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    isRead = booleanAdapter.fromJson(reader)
                    if (isRead == null) {
                        // The error names both the Kotlin property and the JSON key, so a bad
                        // is_read value can be traced to isRead.
                        throw Util.unexpectedNull("isRead", "is_read", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        // An object such as {"id":"m1"} fails here because is_read never appeared.
        if (isRead == null) {
            throw Util.missingProperty("isRead", "is_read", reader)
        }
        return ReadMessage(id, isRead)
    }

    override fun toJson(writer: JsonWriter, value: ReadMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        // The snake_case key is written back, so the output round-trips through fromJson.
        writer.name("is_read")
        this.booleanAdapter.toJson(writer, value.isRead)
        writer.endObject()
    }
}

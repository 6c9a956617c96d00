/*
 * Converts OperatorInfo to and from a JSON object with the optional keys name and photo, using one
 * nullable String adapter for both. Reading fills whichever keys appear, and writing emits both
 * keys.
 */
package ru.sylavan.app.domain.model.socket.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter для данных оператора
 */
class OperatorInfoJsonAdapter(moshi: Moshi) : JsonAdapter<OperatorInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "photo")

    /**
     * A single adapter serves both the name and photo fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The capacity 34 equals the result's length: 21 prefix characters, 12 for OperatorInfo and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("OperatorInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): OperatorInfo {
        var name: String? = null
        var photo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> photo = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys and their values are skipped, and a repeated key keeps its last
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Neither field is required, so an empty object yields an OperatorInfo with both values
        // null.
        return OperatorInfo(name, photo)
    }

    override fun toJson(writer: JsonWriter, operatorInfo: OperatorInfo?) {
        if (operatorInfo == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, operatorInfo.name)
        writer.name("photo")
        nullableStringAdapter.toJson(writer, operatorInfo.photo)
        writer.endObject()
    }

}

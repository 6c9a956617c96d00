/*
 * Converts ReplacementRequest to and from a JSON object with the keys "code" and "value". Both
 * keys are read and written through one shared nullable String adapter. fromJson walks the
 * object's names against a prebuilt options table and builds the request only after the closing
 * brace. toJson writes both keys in a fixed order.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReplacementRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReplacementRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "value")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "code"
    )

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ReplacementRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ReplacementRequest {
        var code: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the name in options, or -1 for an unknown key; an
            // unknown key has both its name and its value skipped, so extra fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // If a key is missing or holds an explicit JSON null, the field stays null. If a
                // key repeats, the last value wins.
                0 -> code = stringAdapter.fromJson(reader)
                1 -> value = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ReplacementRequest(
            code = code,
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReplacementRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}

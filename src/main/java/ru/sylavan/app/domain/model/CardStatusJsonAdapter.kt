/*
 * Reads and writes CardStatus as a one-key JSON object, mapping the JSON key code to the status
 * property. Other keys are skipped on read.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "status")
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("CardStatus")
        append(')')
    }

    override fun fromJson(reader: JsonReader): CardStatus {
        reader.beginObject()
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for code throws unexpectedNull, and a repeated code keeps the
                // last value.
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing code throws missingProperty only after the object is fully read, so an object
        // like {"other":1} fails here.
        return CardStatus(
            status = status ?: throw Util.missingProperty("status", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardStatus?) {
        // Null input throws, so callers that need null support must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}

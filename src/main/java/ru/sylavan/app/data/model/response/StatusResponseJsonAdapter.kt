/*
 * Converts StatusResponse to and from a JSON object whose only known key is "status". While
 * scanning, fromJson keeps the value in a nullable local and skips other keys. It fails if status
 * is null or never seen. toJson writes the single key.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "status"
    )

    override fun toString(): String {
        // 36 is the length of the built text: 21 for the prefix, 14 for the name and 1 for the
        // bracket.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("StatusResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): StatusResponse {
        var status: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key holding JSON null fails here, as in {"status": null}. An absent
                // key is caught later, at the constructor call below, as in {}.
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StatusResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StatusResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}

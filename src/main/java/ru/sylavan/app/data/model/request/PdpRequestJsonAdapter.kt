/*
 * Reads and writes PdpRequest as a JSON object with one string key, id. Unknown keys are skipped
 * while reading. A null id fails with unexpectedNull, and an absent one fails with missingProperty
 * after the object is closed.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PdpRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PdpRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): PdpRequest {
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If id appears more than once, each value is read and the last one wins.
                0 -> id =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PdpRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader),
        )
    }

    /**
     * Writes exactly one key; a null value is refused, so nullable writes need a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: PdpRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            name("id")
            stringAdapter.toJson(writer, value_.id)
            endObject()
        }
    }

    /**
     * The capacity of 32 covers the 21-character prefix, 10 for PdpRequest and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(26 + 6) {
        append("GeneratedJsonAdapter(").append("PdpRequest").append(')')
    }
}

/*
 * Reads and writes DisclaimerRequest as a JSON object whose only known key is type, which is
 * required. fromJson ignores other keys and fails if type is absent or null; toJson writes the
 * single field.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DisclaimerRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DisclaimerRequest>(){

    private val options = JsonReader.Options.of(
        "type",
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "type"
    )

    override fun fromJson(reader : JsonReader): DisclaimerRequest {
        var type: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The adapter is nullable so an explicit JSON null can be caught here and reported
                // with property and JSON names; a repeated key keeps the last value.
                0 -> type = nullableStringAdapter
                    .fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Reaching here with type still null means the key never appeared, which is reported as a
        // missing property rather than an unexpected null.
        return DisclaimerRequest(
            type = type ?: throw Util.missingProperty(
                "type",
                "type",
                reader
            )
        )
    }

    override fun toJson(writer : JsonWriter, value_: DisclaimerRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(DisclaimerRequest)"
}

/*
 * Reads and writes ConfirmProfilePhoneRequest as a JSON object with one required string key, code.
 * fromJson scans all keys, keeps the value under code, skips the rest and builds the request after
 * endObject. toJson writes the key back through the same String adapter.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ConfirmProfilePhoneRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfirmProfilePhoneRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "code"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun toString(): String = "GeneratedJsonAdapter(ConfirmProfilePhoneRequest)"

    override fun fromJson(reader: JsonReader): ConfirmProfilePhoneRequest {
        reader.beginObject()
        var code: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for code throws here, and a missing code throws missingProperty
                // after the object ends. If code appears twice, the later value wins.
                0 -> code = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "code",
                    "code",
                    reader
                )
                -1 -> {
                    // Unrecognised keys are dropped with their values so that parsing does not
                    // stop on them.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConfirmProfilePhoneRequest(
            code = code ?: throw missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConfirmProfilePhoneRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}

/*
 * Reads and writes the email-check response object. The result key is required: a JSON null fails
 * with unexpectedNull, and a missing key fails with missingProperty after the object ends. The
 * message key may be absent or null. Keys that are not recognised are skipped.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ValidateEmailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateEmail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result", "message")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "result")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = "GeneratedJsonAdapter(ValidateEmail)"

    override fun fromJson(reader: JsonReader): ValidateEmail {
        var result: Boolean? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = booleanAdapter.fromJson(reader) ?:
                    throw unexpectedNull("result", "result", reader)
                // A null or missing message simply leaves the property null.
                1 -> message = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ValidateEmail(
            result = result ?: throw missingProperty("result", "result", reader),
            message = message,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ValidateEmail?) {
        if (value_ == null)
            // Nulls are refused here; wrap the adapter with nullSafe to write a nullable value.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}

/*
 * Reads and writes UploadImageRequest as a JSON object with the single key "file". fromJson
 * requires a non-null string for that key: an explicit null throws through Util.unexpectedNull,
 * and an absent key throws through Util.missingProperty once the object has been read. Other keys
 * are skipped, and if "file" appears more than once the last value wins. toJson rejects a null
 * request and writes just the one key.
 */
package ru.sylavan.app.data.model.request

import java.io.IOException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UploadImageRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UploadImageRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("file")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "base64Image"
    )

    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(UploadImageRequest)") }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): UploadImageRequest {
        reader.beginObject()

        var base64Image: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The check runs per occurrence, so a null value fails immediately, before the
                // remaining keys are read.
                0 -> base64Image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "base64Image", "file", reader
                )
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached only after the whole object has been consumed, so a missing "file" is reported
        // at the object's end.
        return UploadImageRequest(
            base64Image = base64Image ?: throw Util.missingProperty(
                "base64Image", "file", reader
            )
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: UploadImageRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("file")
        stringAdapter.toJson(writer, value_.base64Image)
        writer.endObject()
    }
}

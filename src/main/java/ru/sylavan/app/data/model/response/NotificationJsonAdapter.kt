/*
 * Converts Notification to and from a JSON object with Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed options table and collects values into locals. It
 * builds the object only after the object closes, so key order in the input doesn't matter. Two
 * String adapters come from the same Moshi instance: one rejects null for the required fields, and
 * the other allows null for the two link fields.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Notification>() {
    /**
     * Each name's position here is the branch number used in fromJson, so reordering these names
     * would send values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
            "message", "region", "info_url", "info_link")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "infoUrl")

    override fun toString(): String = "GeneratedJsonAdapter(Notification)"

    override fun fromJson(reader: JsonReader): Notification {
        var code: String? = null
        var message: String? = null
        var region: String? = null
        var infoUrl: String? = null
        var infoLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for code, message or region fails at once with unexpectedNull
                // instead of being stored.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                2 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region",
                        "region", reader)
                3 -> infoUrl = nullableStringAdapter.fromJson(reader)
                4 -> infoLink = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared fails here with missingProperty. If a key is
        // repeated, the last value read wins because each branch overwrites its local.
        return Notification(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            region = region ?: throw Util.missingProperty("region", "region", reader),
            infoUrl = infoUrl,
            infoLink = infoLink
        )
    }

    override fun toJson(writer: JsonWriter, value_: Notification?) {
        // A null Notification is rejected, so callers needing nulls must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("region")
        stringAdapter.toJson(writer, value_.region)
        writer.name("info_url")
        nullableStringAdapter.toJson(writer, value_.infoUrl)
        writer.name("info_link")
        nullableStringAdapter.toJson(writer, value_.infoLink)
        writer.endObject()
    }
}

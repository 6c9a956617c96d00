/*
 * Converts MoreDataHelpResponse to and from JSON with Moshi. A single String adapter serves both
 * fields. fromJson accepts the keys in any order, skips unknown ones and fails if either required
 * value is null or absent. toJson writes telegram and then whats_app.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MoreDataHelpResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MoreDataHelpResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("telegram", "whats_app")
    /**
     * This one adapter is reused for both keys, because both values are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "telegram")

    /**
     * Both locals start as null so the checks after the loop can tell a missing key from a present
     * one. For whatsApp, the errors name both the property and the JSON key whats_app.
     */
    override fun fromJson(reader: JsonReader): MoreDataHelpResponse? {
        var telegram: String? = null
        var whatsApp: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> telegram = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("telegram", "telegram", reader)
                // An explicit JSON null fails at this point, before the missing-key check after
                // the loop.
                1 -> whatsApp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("whatsApp", "whats_app", reader)
            }
        }
        reader.endObject()
        return MoreDataHelpResponse(
            telegram = telegram ?: throw Util.missingProperty("telegram", "telegram", reader),
            whatsApp = whatsApp ?: throw Util.missingProperty("whatsApp", "whats_app", reader)
        )
    }

    /**
     * A null top-level value is rejected. Both fields are always written because neither can be
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: MoreDataHelpResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("telegram")
        stringAdapter.toJson(writer, value_.telegram)
        writer.name("whats_app")
        stringAdapter.toJson(writer, value_.whatsApp)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 42 equals the length of the appended text.
        return StringBuilder(42).append("GeneratedJsonAdapter(MoreDataHelpResponse)").toString()
    }
}

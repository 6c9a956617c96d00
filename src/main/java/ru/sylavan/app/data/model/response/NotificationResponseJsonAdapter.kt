/*
 * Converts NotificationResponse to and from JSON with one nullable String adapter shared by all
 * four fields. Unlike the Notification adapter, nothing here is required. Absent keys and JSON
 * nulls both leave the field null, and unknown keys are skipped.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationResponse>() {
    /**
     * Positions match the when branches in fromJson, so for example "info_url" maps to index 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "info_link",
            "info_url")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "code")

    override fun toString(): String = "GeneratedJsonAdapter(NotificationResponse)"

    override fun fromJson(reader: JsonReader): NotificationResponse {
        var code: String? = null
        var message: String? = null
        var infoLink: String? = null
        var infoUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value. An empty object {} yields a
                // response with all four fields null.
                0 -> code = stringAdapter.fromJson(reader)
                1 -> message = stringAdapter.fromJson(reader)
                2 -> infoLink = stringAdapter.fromJson(reader)
                3 -> infoUrl = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationResponse(
            code = code,
            message = message,
            infoLink = infoLink,
            infoUrl = infoUrl
        )
    }

    /**
     * Keys are written in the same order as the options table, and a null response itself is
     * rejected.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("info_link")
        stringAdapter.toJson(writer, value_.infoLink)
        writer.name("info_url")
        stringAdapter.toJson(writer, value_.infoUrl)
        writer.endObject()
    }
}

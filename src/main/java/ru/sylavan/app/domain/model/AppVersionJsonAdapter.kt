/*
 * Reads and writes AppVersion as a JSON object with the keys latest_version and update_message,
 * using one String adapter for both. fromJson skips unknown keys. An absent key leaves its
 * property null, so reading never fails for a missing field. toJson writes both keys in a fixed
 * order and refuses a null AppVersion.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppVersionJsonAdapter(moshi: Moshi) : JsonAdapter<AppVersion>() {

    private val options: JsonReader.Options = JsonReader.Options.of("latest_version", "update_message")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "newVersion"
    )

    override fun fromJson(reader: JsonReader): AppVersion {
        var newVersion: String? = null
        var infoMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value; each value comes from the String
                // adapter.
                0 -> newVersion = stringAdapter.fromJson(reader)
                1 -> infoMessage = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AppVersion(newVersion, infoMessage)
    }


    /**
     * A null value throws; nullable output needs the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: AppVersion?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("latest_version")
        stringAdapter.toJson(writer, value_.newVersion)
        writer.name("update_message")
        stringAdapter.toJson(writer, value_.infoMessage)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter(")
            append("AppVersion")
            append(')')
        }
    }
}

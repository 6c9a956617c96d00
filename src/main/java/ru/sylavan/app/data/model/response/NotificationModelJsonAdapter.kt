/*
 * Reads and writes NotificationModel as a JSON object with Moshi, mapping the snake_case keys
 * info_url and info_link to infoUrl and infoLink. All five properties are nullable and have no
 * defaults, so fromJson needs no presence tracking. A missing key simply leaves null, and an empty
 * object yields a model with every field null. One shared string adapter serves every field in
 * both directions.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationModelJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationModel>() {
    /**
     * The when branches in fromJson rely on this index order: 0 is code and 4 is info_link.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "region", "info_url", "info_link")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): NotificationModel? {
        // Input must be a JSON object; a JSON null makes beginObject throw unless the adapter is
        // wrapped with nullSafe().
        reader.beginObject()
        var code: String? = null
        var message: String? = null
        var region: String? = null
        var infoUrl: String? = null
        var infoLink: String? = null
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped, and a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> region = nullableStringAdapter.fromJson(reader)
                3 -> infoUrl = nullableStringAdapter.fromJson(reader)
                4 -> infoLink = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return NotificationModel(code, message, region, infoUrl, infoLink)
    }

    /**
     * Writes the keys in options order. For a null property, whether the key appears depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("region")
        nullableStringAdapter.toJson(writer, value_.region)
        writer.name("info_url")
        nullableStringAdapter.toJson(writer, value_.infoUrl)
        writer.name("info_link")
        nullableStringAdapter.toJson(writer, value_.infoLink)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 39 equals the length of the fixed label, so the builder never grows.
        return buildString(39) { append("GeneratedJsonAdapter(NotificationModel)") }
    }
}

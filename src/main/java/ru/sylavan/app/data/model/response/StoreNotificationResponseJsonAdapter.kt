/*
 * Converts StoreNotificationResponse to and from a JSON object with the keys "id", "text" and
 * "color". fromJson fills three nullable locals as matching keys arrive in any order and skips all
 * other keys. It never fails on a missing or null key. toJson writes the three keys in a fixed
 * order: id goes through the Int adapter, and both strings share one String adapter.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StoreNotificationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreNotificationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "color")

    /**
     * javaObjectType requests the boxed Integer class, so the adapter's type matches the nullable
     * Int? field.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(), "id"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "text"
    )

    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("StoreNotificationResponse")
            append(')')
        }
    }

    /**
     * An empty object {} yields a response with all three fields null.
     */
    override fun fromJson(reader: JsonReader): StoreNotificationResponse {
        var id: Int? = null
        var text: String? = null
        var color: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = integerAdapter.fromJson(reader)
                1 -> text = stringAdapter.fromJson(reader)
                2 -> color = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StoreNotificationResponse(
            id = id,
            text = text,
            color = color
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreNotificationResponse?) {
        // A null value throws, and the message points callers to nullSafe() for nullable writes.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        integerAdapter.toJson(writer, value.id)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.endObject()
    }
}

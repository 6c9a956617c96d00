/*
 * Reads and writes StoreNotificationsResponse as a JSON object with three keys, using Moshi.
 * fromJson matches each key against the options table and skips unknown keys. It fails with
 * JsonDataException when id, text or color is JSON null or absent. toJson writes all three keys
 * back in a fixed order. The JSON key "color" is bound to the Kotlin property importance, so error
 * messages name both.
 */
package ru.sylavan.app.data.model.response.stores

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class StoreNotificationsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoreNotificationsResponse>() {
    /**
     * selectName returns 0, 1 or 2 for these keys in this order, and those indices choose the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "color")

    /**
     * Used for both id and color.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * 48 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 26 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(48) { append("GeneratedJsonAdapter(").append("StoreNotificationsResponse").append(')') }

    override fun fromJson(reader: JsonReader): StoreNotificationsResponse {
        reader.beginObject()
        var id: Int? = null
        var text: String? = null
        var importance: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    text = stringAdapter.fromJson(reader) ?: throw unexpectedNull("text", "text", reader)
                }
                2 -> {
                    importance = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "importance",
                        "color",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        // There are no defaults here, so every value must have been read; a value that is still
        // null means its key was missing.
        return StoreNotificationsResponse(
            id = id ?: throw missingProperty("id", "id", reader),
            text = text ?: throw missingProperty("text", "text", reader),
            importance = importance ?: throw missingProperty("importance", "color", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreNotificationsResponse?) {
        // A null value throws; wrap this adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("color")
        intAdapter.toJson(writer, value.importance)
        writer.endObject()
    }
}

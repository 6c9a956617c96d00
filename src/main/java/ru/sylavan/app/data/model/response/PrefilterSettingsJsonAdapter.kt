/*
 * Reads and writes PrefilterSettings as a JSON object with the keys "filter", "range" and
 * "categories". Every field is optional, so fromJson never throws for a missing or null key and
 * simply leaves that list null. One List<String> adapter serves all three fields.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PrefilterSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<PrefilterSettings>() {
    val options: JsonReader.Options = JsonReader.Options.of("filter", "range", "categories")

    /**
     * Its result type is nullable, so a JSON null yields null rather than an error.
     */
    val listAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "filter")

    override fun toString() = buildString(39) { append("GeneratedJsonAdapter").append('(').append("PrefilterSettings").append(')') }

    override fun fromJson(reader: JsonReader): PrefilterSettings {
        var filter: List<String>? = null
        var range: List<String>? = null
        var categories: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key keeps the last list read, and an unknown key is skipped along
                // with its value.
                0 -> filter = listAdapter.fromJson(reader)
                1 -> range = listAdapter.fromJson(reader)
                2 -> categories = listAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No presence checks are made, so an empty object {} yields PrefilterSettings(null, null,
        // null).
        return PrefilterSettings(filter, range, categories)
    }

    override fun toJson(writer: JsonWriter, value_: PrefilterSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filter")
        listAdapter.toJson(writer, value_.filter)
        writer.name("range")
        listAdapter.toJson(writer, value_.range)
        writer.name("categories")
        listAdapter.toJson(writer, value_.categories)
        writer.endObject()
    }
}

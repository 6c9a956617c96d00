/*
 * Converts Badge to and from a JSON object with Moshi's streaming reader and writer. fromJson
 * accepts keys in any order, keeps each value in a nullable local, and builds the Badge only after
 * the object closes, so a missing key is reported at that point. toJson writes both fields in a
 * fixed order. One String adapter is taken from the given Moshi instance at construction and
 * reused for both fields.
 */
package ru.sylavan.app.domain.model.receipt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BadgeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Badge>() {
    /**
     * The index of each name here is the branch number matched in fromJson, so the two must stay
     * in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    override fun toString(): String {
        // 27 is the exact length of the result: 20 + 1 + 5 + 1.
        return buildString(27) {
            append("GeneratedJsonAdapter")
            append('(')
            append("Badge")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Badge {
        var type: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null throws at once, while an absent key throws later, at construction; a
                // repeated key overwrites the earlier value.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // selectName returns -1 for any name not in options, so unknown keys and their
                    // values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Either field still null here means its key never appeared, which throws.
        return Badge(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Badge?) {
        // A null Badge throws here; nullSafe() is needed to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}

/*
 * Reads and writes CardType as a JSON object with the keys code and description, both required
 * non-null strings handled by one shared string adapter. fromJson fills locals as keys arrive,
 * ignores unknown keys and checks for missing ones after endObject. toJson writes code, then
 * description.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardType>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "description")

    /**
     * Shared by both properties, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "type")
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(")
        append("CardType")
        append(')')
    }

    override fun fromJson(reader: JsonReader): CardType {
        reader.beginObject()
        var type: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "code", reader)
                // An empty description string is accepted; only null or an absent key is rejected.
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing code is reported against the property type, so {"description":"x"} throws
        // missingProperty for type.
        return CardType(
            type = type ?: throw Util.missingProperty("type", "code", reader),
            description = description ?: throw Util.missingProperty("description", "description",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.type)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}

/*
 * Converts OperationType to and from a JSON object with the keys "type" and "name", handing each
 * value to a Moshi adapter that is looked up once at construction. Reading collects both fields in
 * any order and builds the object only after the closing brace; writing emits the two keys in a
 * fixed order.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OperationTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OperationType>() {
    /**
     * Index order matters here: selectName returns 0 for "type" and 1 for "name", which matches
     * the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "name")

    private val typeAdapter: JsonAdapter<OperationType.Type> = moshi.adapter(
        OperationType.Type::class.java,
        emptySet(),
        "type"
    )

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(" + "OperationType" + ")")
    }

    override fun fromJson(reader: JsonReader): OperationType {
        var type: OperationType.Type? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped along with their values, and a repeated key overwrites
            // the earlier value, so the last one wins.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for type or name throws at once instead of being treated
                // as absent.
                0 -> type = this.typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )

                1 -> name = this.nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws missingProperty, so
        // {"name":"x"} alone fails on type.
        return OperationType(type = type ?: throw Util.missingProperty("type", "type", reader), name = name ?:
        throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OperationType?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}

/*
 * Converts ProductAttribute to and from JSON, mapping the key is_primary to isPrimary and reading
 * value through a List<String> adapter. fromJson accepts keys in any order and skips unknown ones.
 * It rejects an explicit null for any field at once, and only after the object closes does it
 * report a field that never appeared. toJson writes the four keys in a fixed order and refuses a
 * null root value.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductAttributeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductAttribute>() {
    /**
     * selectName returns the position of a key in this list, and the when branches in fromJson
     * match on that index.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "value", "is_primary")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "id")

    val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "value",
        )

    val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isPrimary")

    override fun toString(): String = ("GeneratedJsonAdapter(" + "ProductAttribute" + ")")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ProductAttribute {
        // A null local means its key has not been seen yet. Because none of these fields has a
        // default, no mask is tracked and the constructor is always called directly.
        var id: String? = null
        var name: String? = null
        var value: List<String>? = null
        var isPrimary: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null fails here through unexpectedNull, which names both the property
                    // and the JSON key. A repeated key overwrites the earlier value.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }

                2 -> {
                    value = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                }

                3 -> {
                    isPrimary =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPrimary", "is_primary", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null means its key was missing. The first missing one, checked in
        // the order id, name, value, is_primary, is the one missingProperty reports.
        return ProductAttribute(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            isPrimary = isPrimary ?: throw Util.missingProperty("isPrimary", "is_primary", reader),
        )
    }

    /**
     * Keys are written under their JSON names, so is_primary round-trips through fromJson.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ProductAttribute?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("value")
        stringListAdapter.toJson(writer, value_.value)
        writer.name("is_primary")
        booleanAdapter.toJson(writer, value_.isPrimary)
        writer.endObject()
    }
}

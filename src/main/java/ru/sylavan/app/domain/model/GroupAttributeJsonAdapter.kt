/*
 * Converts GroupAttribute to and from a JSON object whose "title" string becomes name and whose
 * "items" array becomes the ProductAttribute list. Each value goes through a Moshi adapter built
 * once in the constructor. Element parsing is left to whatever adapter Moshi supplies for
 * ProductAttribute. Parsing accepts the keys in any order, skips unknown ones, and fails on a null
 * or missing field. Writing always emits title first, then items.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class GroupAttributeJsonAdapter(moshi: Moshi) : JsonAdapter<GroupAttribute>() {
    /**
     * selectName results follow this order: 0 is "title" and 1 is "items".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "items")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Built from a parameterized type so the element type survives erasure and Moshi can look up
     * the adapter for each list element.
     */
    private val productAttributesAdapter: JsonAdapter<List<ProductAttribute>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductAttribute::class.java),
            emptySet(),
            "productAttributes"
        )

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("GroupAttribute").append(')')
    }

    override fun fromJson(reader: JsonReader): GroupAttribute {
        var name: String? = null
        var productAttributes: List<ProductAttribute>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "title", reader)
                    }
                }
                1 -> {
                    productAttributes = productAttributesAdapter.fromJson(reader)
                    if (productAttributes == null) {
                        throw Util.unexpectedNull("productAttributes", "items", reader)
                    }
                }
                -1 -> {
                    // Unrecognised keys are consumed together with their values so the reader
                    // stays positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject so that either key may come first. Name is checked
        // first, so an object missing both keys reports "title".
        if (name == null) {
            throw Util.missingProperty("name", "title", reader)
        } else if (productAttributes == null) {
            throw Util.missingProperty("productAttributes", "items", reader)
        }
        return GroupAttribute(name, productAttributes)
    }

    override fun toJson(writer: JsonWriter, value_: GroupAttribute?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("title")
            stringAdapter.toJson(writer, value_.name)
            writer.name("items")
            productAttributesAdapter.toJson(writer, value_.productAttributes)
            writer.endObject()
        }
    }
}

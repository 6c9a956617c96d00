/*
 * Reads and writes AssortmentAttributeSelection JSON with Moshi, mapping name, is_selected,
 * is_disabled and product_id onto four required constructor parameters. fromJson gathers values
 * into nullable locals while walking the object, throws unexpectedNull as soon as a key holds JSON
 * null, and throws missingProperty after the object ends if a key never appeared. toJson writes
 * the same four keys in a fixed order.
 */
package ru.sylavan.app.data.model.response.secondlevel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class AssortmentAttributeSelectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AssortmentAttributeSelection>() {

    private val options = JsonReader.Options.of(
        "name",
        "is_selected",
        "is_disabled",
        "product_id"
    )

    /**
     * Shared by name and productId, both plain String fields.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * Primitive boolean type; one instance serves both isSelected and isDisabled.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isSelected"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AssortmentAttributeSelection {
        var name: String? = null
        var isSelected: Boolean? = null
        var isDisabled: Boolean? = null
        var productId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index in options: 0 name, 1 is_selected, 2 is_disabled, 3
            // product_id, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    isSelected = booleanAdapter.fromJson(reader)
                    if (isSelected == null) {
                        throw Util.unexpectedNull("isSelected", "is_selected", reader)
                    }
                }
                2 -> {
                    isDisabled = booleanAdapter.fromJson(reader)
                    if (isDisabled == null) {
                        throw Util.unexpectedNull("isDisabled", "is_disabled", reader)
                    }
                }
                3 -> {
                    productId = stringAdapter.fromJson(reader)
                    if (productId == null) {
                        throw Util.unexpectedNull("productId", "product_id", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are skipped name and value together, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The elvis checks run in parameter order, so an object lacking both name and product_id
        // reports name as missing.
        return AssortmentAttributeSelection(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            isSelected = isSelected ?: throw Util.missingProperty("isSelected", "is_selected", reader),
            isDisabled = isDisabled ?: throw Util.missingProperty("isDisabled", "is_disabled", reader),
            productId = productId ?: throw Util.missingProperty("productId", "product_id", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: AssortmentAttributeSelection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("is_selected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("is_disabled")
        booleanAdapter.toJson(writer, value_.isDisabled)
        writer.name("product_id")
        stringAdapter.toJson(writer, value_.productId)
        writer.endObject()
    }

    /**
     * Capacity 50 fits the text exactly: 21 chars of prefix, 28 of the class name and one closing
     * parenthesis.
     */
    override fun toString() = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("AssortmentAttributeSelection")
        append(')')
    }
}

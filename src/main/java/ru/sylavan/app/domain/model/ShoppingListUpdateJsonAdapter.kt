/*
 * Converts a shopping-list update between JSON and ShoppingListUpdate with Moshi. The JSON key
 * serverDtt maps to the serverDateTime property, and isFull and products keep their names.
 * fromJson gathers values into nullable locals while it walks the object and builds the result
 * only after endObject, so all three properties are required. An explicit null fails at once,
 * while a missing key fails only after the whole object has been read.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.time.OffsetDateTime

class ShoppingListUpdateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShoppingListUpdate>() {

    /**
     * selectName returns a key's index in this list (serverDtt 0, isFull 1, products 2), and the
     * when branches in fromJson match on those numbers, so reordering here means renumbering
     * there; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serverDtt", "isFull", "products")

    private val serverDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "serverDateTime")

    /**
     * The primitive boolean type is requested to match the non-null isFull property.
     */
    private val isFullAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isFull")

    private val productsAdapter: JsonAdapter<List<ProductFromListResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductFromListResponse::class.java),
            emptySet(), "products"
        )

    /**
     * The capacity of 40 is exactly the label's length: 21 characters of prefix, 18 for
     * ShoppingListUpdate and one closing parenthesis.
     */
    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(")
            append("ShoppingListUpdate")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ShoppingListUpdate {
        var serverDateTime: OffsetDateTime? = null
        var isFull: Boolean? = null
        var products: List<ProductFromListResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> serverDateTime = serverDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("serverDateTime", "serverDtt", reader)

                1 -> isFull = isFullAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isFull", "isFull", reader)

                2 -> products = productsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("products", "products", reader)

                -1 -> {
                    // The unknown name and its value are both consumed so the reader sits on the
                    // next key, and unrecognised fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in this order, so with serverDtt and products both absent the
        // error names serverDateTime. A key given twice keeps its last value.
        return ShoppingListUpdate(
            serverDateTime = serverDateTime ?: throw Util.missingProperty("serverDateTime", "serverDtt", reader),
            isFull = isFull ?: throw Util.missingProperty("isFull", "isFull", reader),
            products = products ?: throw Util.missingProperty("products", "products", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ShoppingListUpdate?) {
        // A null value is rejected instead of written; wrapping with nullSafe is the only way to
        // allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serverDtt")
        serverDateTimeAdapter.toJson(writer, value.serverDateTime)
        writer.name("isFull")
        isFullAdapter.toJson(writer, value.isFull)
        writer.name("products")
        productsAdapter.toJson(writer, value.products)
        writer.endObject()
    }
}

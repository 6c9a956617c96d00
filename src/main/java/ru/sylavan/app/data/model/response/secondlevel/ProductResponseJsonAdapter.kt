/*
 * Reads and writes ProductResponse as an object with a single product key, decoded by a
 * ProductEntity adapter from the given Moshi. Other keys are skipped when reading, and the key
 * must be present and non-null.
 */
package ru.sylavan.app.data.model.response.secondlevel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("product")

    private val productAdapter = moshi.adapter<ProductEntity>(ProductEntity::class.java,
        emptySet(), "product")

    override fun fromJson(reader: JsonReader): ProductResponse {
        reader.beginObject()
        var product: ProductEntity? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for product throws Util.unexpectedNull at once.
                0 -> product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
                    "product", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If product never appeared, as in {}, construction fails with Util.missingProperty after
        // the object is closed.
        return ProductResponse(product = product ?: throw Util.missingProperty("product",
            "product", reader))
    }

    /**
     * A null input throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ProductResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product")
        productAdapter.toJson(writer, value_.product)
        writer.endObject()
    }

    /**
     * 37 is the exact length of the appended pieces: 20 + 1 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ProductResponse")
        append(')')
    }
}

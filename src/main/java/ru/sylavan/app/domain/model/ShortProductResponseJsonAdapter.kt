/*
 * Reads and writes ShortProductResponse, whose only field is the object under the product key. On
 * read, product is required. A JSON null throws unexpectedNull at that key, and a missing key
 * throws missingProperty once the object has ended. Other keys are skipped. On write, the product
 * is emitted under the same key.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ShortProductResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShortProductResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("product")

    private val shortProductAdapter: JsonAdapter<ShortProduct> =
        moshi.adapter(ShortProduct::class.java, emptySet(), "shortProduct")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ShortProductResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ShortProductResponse {
        var shortProduct: ShortProduct? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If product repeats, the last value wins, but a null is rejected immediately even
                // when a valid value came earlier.
                0 -> shortProduct = shortProductAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shortProduct", "product", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The check happens only after endObject, so a missing product is reported only once the
        // whole object has been consumed.
        return ShortProductResponse(
            shortProduct = shortProduct ?: throw Util.missingProperty("shortProduct", "product", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShortProductResponse?) {
        // A null response is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product")
        shortProductAdapter.toJson(writer, value_.shortProduct)
        writer.endObject()
    }
}

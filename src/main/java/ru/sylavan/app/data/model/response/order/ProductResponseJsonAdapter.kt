/*
 * Converts ProductResponse to and from a JSON object keyed product_id, quantity and inscriptions.
 * fromJson collects known keys in any order into nullable locals, skips the rest, and requires all
 * three before building the object, while toJson writes them back in that fixed order. Each
 * property type has its own adapter from Moshi, with quantity read as a Double.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class ProductResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductResponse>() {

    /**
     * Positions 0, 1 and 2 match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "product_id",
        "quantity",
        "inscriptions"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "productId")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "quantity")

    /**
     * Inscriptions arrive as a JSON array of strings; an empty array is accepted and kept as an
     * empty list.
     */
    private val inscriptionsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "inscriptions"
    )

    /**
     * Capacity 37 equals the length of the text built: 20 for GeneratedJsonAdapter, 15 for
     * ProductResponse and 2 for the parentheses.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter").append('(').append("ProductResponse").append(')')
    }

    /**
     * An explicit null on product_id, quantity or inscriptions throws JsonDataException through
     * unexpectedNull; a key seen twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ProductResponse {
        reader.beginObject()
        var productId: String? = null
        var quantity: Double? = null
        var inscriptions: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productId = stringAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("productId", "product_id", reader)
                1 -> quantity = doubleAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("quantity", "quantity", reader)
                2 -> inscriptions = inscriptionsAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("inscriptions", "inscriptions", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after endObject, so a missing key is reported only once the whole object has been
        // read.
        return ProductResponse(
            productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            inscriptions = inscriptions ?: throw Util
                .missingProperty("inscriptions", "inscriptions", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("product_id")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("quantity")
        doubleAdapter.toJson(writer, value_.quantity)
        writer.name("inscriptions")
        inscriptionsAdapter.toJson(writer, value_.inscriptions)
        writer.endObject()
    }
}

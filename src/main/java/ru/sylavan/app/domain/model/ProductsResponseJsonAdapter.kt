/*
 * Reads and writes ProductsResponse as a JSON object with five keys. The field adapters are looked
 * up from the given Moshi instance once, at construction, and then reused on every call. fromJson
 * matches each key by its position in options and fills a local variable. Because no field is
 * required, any subset of the keys, including none, yields a response. Unknown keys are skipped.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProductsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductsResponse>() {
    /**
     * The order of these names fixes the indices 0 to 4 that fromJson switches on, so adding,
     * removing or reordering a name means changing that when block to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "products",
        "pageNumber",
        "pageCount",
        "totalCount",
        "maxRowCount"
    )

    /**
     * The list type is built with Types.newParameterizedType because the element type ShortProduct
     * cannot be named through List::class.java alone.
     */
    private val productsAdapter: JsonAdapter<List<ShortProduct>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ShortProduct::class.java
        ), emptySet(), "products"
    )

    /**
     * The four integer fields share one adapter because they have the same type. The boxed
     * Int::class.javaObjectType, rather than the primitive, lets them hold null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "pageNumber"
    )

    /**
     * Writes all five keys in a fixed order. A null response throws instead of writing anything,
     * so callers that may pass null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ProductsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        this.productsAdapter.toJson(writer, value_.products)
        writer.name("pageNumber")
        this.integerAdapter.toJson(writer, value_.pageNumber)
        writer.name("pageCount")
        this.integerAdapter.toJson(writer, value_.pageCount)
        writer.name("totalCount")
        this.integerAdapter.toJson(writer, value_.totalCount)
        writer.name("maxRowCount")
        this.integerAdapter.toJson(writer, value_.maxRowCount)
        writer.endObject()
    }

    /**
     * The capacity 38 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 16 for "ProductsResponse" and 1 for ")".
     */
    override fun toString(): String =
        StringBuilder(38).apply {
            append("GeneratedJsonAdapter(")
            append("ProductsResponse")
            append(')')
        }.toString()

    /**
     * Every field starts as null and is only overwritten when its key appears. If a key repeats,
     * the last value wins. A JSON null is stored as null, with no error.
     */
    override fun fromJson(reader: JsonReader): ProductsResponse {
        reader.beginObject()
        var products: List<ShortProduct>? = null
        var pageNumber: Int? = null
        var pageCount: Int? = null
        var totalCount: Int? = null
        var maxRowCount: Int? = null
        while (reader.hasNext()) {
            // selectName returns the index of the key in options, or -1 when the key is not listed
            // there.
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> products = productsAdapter.fromJson(reader)
                1 -> pageNumber = integerAdapter.fromJson(reader)
                2 -> pageCount = integerAdapter.fromJson(reader)
                3 -> totalCount = integerAdapter.fromJson(reader)
                4 -> maxRowCount = integerAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ProductsResponse(
            products = products,
            pageNumber = pageNumber,
            pageCount = pageCount,
            totalCount = totalCount,
            maxRowCount = maxRowCount
        )
    }
}

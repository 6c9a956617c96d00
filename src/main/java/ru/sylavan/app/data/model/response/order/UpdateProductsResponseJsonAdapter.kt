/*
 * Reads and writes UpdateProductsResponse by hand, in the layout Moshi's code generator produces.
 * Each of the three keys has its own list adapter, built once from the Moshi instance. fromJson
 * matches keys through the options table, and toJson writes the same keys back in that table's
 * order.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.sylavan.app.data.model.response.context.PurchaseMethodSolutionResponse

class UpdateProductsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateProductsResponse>() {
    /**
     * These positions are the indexes fromJson switches on, so adding or reordering a key means
     * changing both. The third key must keep its Cyrillic first letter: a Latin "conditions_diff"
     * in the payload would fall to the -1 branch and be dropped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "products",
        "promo_codes",
        "\u0441onditions_diff"
    )

    private val productsAdapter: JsonAdapter<List<ProductResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductResponse::class.java),
            emptySet(), "products"
        )
    private val promoCodesAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "promoCodes"
        )
    private val conditionsDiffAdapter: JsonAdapter<List<PurchaseMethodSolutionResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PurchaseMethodSolutionResponse::class.java),
            emptySet(), "conditionsDiff"
        )

    override fun toString(): String = "GeneratedJsonAdapter(UpdateProductsResponse)".toString()

    override fun fromJson(reader: JsonReader): UpdateProductsResponse {
        reader.beginObject()
        var products: List<ProductResponse>? = null
        var promoCodes: List<String>? = null
        var conditionsDiff: List<PurchaseMethodSolutionResponse>? = null

        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for any name not listed
            // there.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so the reader stays lined
                    // up on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> products = productsAdapter.fromJson(reader)
                1 -> promoCodes = promoCodesAdapter.fromJson(reader)
                2 -> conditionsDiff = conditionsDiffAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A key absent from the payload leaves its local as null, and a repeated key keeps the
        // last value read.
        return UpdateProductsResponse(products, promoCodes, conditionsDiff)
    }

    override fun toJson(writer: JsonWriter, value_: UpdateProductsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        productsAdapter.toJson(writer, value_.products)
        writer.name("promo_codes")
        promoCodesAdapter.toJson(writer, value_.promoCodes)
        writer.name("\u0441onditions_diff")
        conditionsDiffAdapter.toJson(writer, value_.conditionsDiff)
        writer.endObject()
    }
}

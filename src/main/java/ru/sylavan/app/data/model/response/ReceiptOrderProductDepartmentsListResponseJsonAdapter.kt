/*
 * Converts between JSON objects and ReceiptOrderProductDepartmentsListResponse. One String adapter
 * serves both name and text. The adapter for product_list is built from a parameterized List type.
 * fromJson treats name and text as optional but requires product_list: reading fails at once if
 * its value is JSON null, and fails after endObject if the key never appeared. toJson writes the
 * three keys in a fixed order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class ReceiptOrderProductDepartmentsListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReceiptOrderProductDepartmentsListResponse>() {
    /**
     * selectName returns 0 for "name", 1 for "text" and 2 for "product_list". Any other key
     * returns -1 and is skipped with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "text", "product_list")
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val productListAdapter: JsonAdapter<List<ReceiptOrderProductListResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ReceiptOrderProductListResponse::class.java),
        emptySet(),
        "productListResponse"
    )

    override fun toString(): String =
        buildString(64) { append("GeneratedJsonAdapter(ReceiptOrderProductDepartmentsListResponse)") }

    override fun fromJson(reader: JsonReader): ReceiptOrderProductDepartmentsListResponse {
        reader.beginObject()
        var name: String? = null
        var text: String? = null
        var productList: List<ReceiptOrderProductListResponse>? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = nameAdapter.fromJson(reader)
                1 -> text = nameAdapter.fromJson(reader)
                // An explicit {"product_list": null} throws unexpectedNull here, during reading.
                // The exception names both the property and the JSON key.
                2 ->
                    productList = this.productListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productListResponse", "product_list", reader)
            }
        }
        reader.endObject()

        return ReceiptOrderProductDepartmentsListResponse(
            name = name,
            text = text,
            productListResponse = productList
                ?: throw Util.missingProperty("productListResponse", "product_list", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReceiptOrderProductDepartmentsListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("text")
        nameAdapter.toJson(writer, value_.text)
        writer.name("product_list")
        productListAdapter.toJson(writer, value_.productListResponse)
        writer.endObject()
    }
}

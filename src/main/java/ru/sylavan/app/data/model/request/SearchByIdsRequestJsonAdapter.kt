/*
 * Maps SearchByIdsRequest to and from a JSON object with the keys "sort", "store_id" and
 * "product_ids". fromJson holds each field in a nullable local while scanning. After endObject it
 * requires that store_id and product_ids were present, while sort may be absent or null. toJson
 * writes all three keys in that fixed order.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class SearchByIdsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SearchByIdsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sort", "store_id", "product_ids")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "sort"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "storeId"
    )

    /**
     * Types.newParameterizedType builds the runtime type List<String>, so Moshi returns a list
     * adapter that reads each element with its String adapter.
     */
    private val productIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "productIds"
    )

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SearchByIdsRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchByIdsRequest {
        // storeId is boxed as Int? so that null can mean the key was not seen, since 0 is a valid
        // value.
        var sort: String? = null
        var storeId: Int? = null
        var productIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // sort accepts an explicit JSON null, unlike the two fields below.
                0 -> sort = stringAdapter.fromJson(reader)
                1 -> storeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "storeId", "store_id", reader
                )

                2 -> productIds = productIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "productIds", "product_ids", reader
                )
            }
        }
        reader.endObject()
        // Example: {"store_id":3,"product_ids":["a"]} gives sort = null, storeId = 3 and
        // productIds = ["a"]. Dropping product_ids makes this call throw missingProperty.
        return SearchByIdsRequest(
            sort = sort,
            storeId = storeId ?: throw Util.missingProperty("storeId", "store_id", reader),
            productIds = productIds ?: throw Util.missingProperty("productIds", "product_ids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchByIdsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sort")
        stringAdapter.toJson(writer, value_.sort)
        writer.name("store_id")
        intAdapter.toJson(writer, value_.storeId)
        writer.name("product_ids")
        productIdsAdapter.toJson(writer, value_.productIds)
        writer.endObject()
    }
}

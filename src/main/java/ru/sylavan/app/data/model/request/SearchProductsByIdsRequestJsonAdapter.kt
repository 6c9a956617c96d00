/*
 * Reads and writes SearchProductsByIdsRequest as a JSON object with "store_id", "product_ids" and
 * "sort". store_id and product_ids are required, and sort may be omitted to take the class
 * default. fromJson records in a bit mask whether sort was read. It then calls the primary
 * constructor directly, or, when sort is absent, calls the reflected Kotlin default-arguments
 * constructor, which fills in the default itself. toJson always writes all three keys.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SearchProductsByIdsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SearchProductsByIdsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("store_id", "product_ids", "sort")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "storeId"
    )

    private val productIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "productIds"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "sort"
    )

    @Volatile
    private var constructorRef: Constructor<SearchProductsByIdsRequest>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("SearchProductsByIdsRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchProductsByIdsRequest {
        var storeId: Int? = null
        var productIds: List<String>? = null
        var sort: String? = null
        // The mask starts with every bit set. Bit 2 (value 4) stands for the third constructor
        // parameter, sort, and stays set while sort still needs its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    storeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "storeId", "store_id", reader
                    )
                }

                1 -> {
                    productIds = productIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "productIds", "product_ids", reader
                    )
                }

                2 -> {
                    // An explicit "sort": null throws rather than falling back to the default;
                    // only an absent key gets "default".
                    sort = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sort", "sort", reader
                    )
                    // Clear bit 2: "sort" was given, so its default is not needed
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // No bit other than 2 is ever cleared. So mask here is either 0xfffffffb, meaning sort was
        // read and is non-null, or -1, meaning it was not read.
        if (mask == 0xfffffffb.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return SearchProductsByIdsRequest(
                storeId = storeId ?: throw Util.missingProperty("storeId", "store_id", reader),
                productIds = productIds ?: throw Util.missingProperty("productIds", "product_ids", reader),
                sort = sort as String
            )
        } else {
            // The signature is the three declared parameters, then the int mask, then the marker
            // type; the trailing null passed below fills the marker slot.
            val localConstructor: Constructor<SearchProductsByIdsRequest> = this.constructorRef ?:
            SearchProductsByIdsRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, List::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: {"store_id":5,"product_ids":["x"]} leaves mask at -1. sort is then passed
            // as null with bit 2 set, and the object is built with sort = "default".
            return localConstructor.newInstance(
                storeId ?: throw Util.missingProperty("storeId", "store_id", reader),
                productIds ?: throw Util.missingProperty("productIds", "product_ids", reader),
                sort,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchProductsByIdsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("store_id")
        intAdapter.toJson(writer, value_.storeId)
        writer.name("product_ids")
        productIdsAdapter.toJson(writer, value_.productIds)
        writer.name("sort")
        stringAdapter.toJson(writer, value_.sort)
        writer.endObject()
    }
}

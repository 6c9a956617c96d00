/*
 * Parses and writes SearchProductByIdsResponse, whose single products key holds a nested object.
 * That object is handled by the adapter Moshi returns for SearchProductByIdsProductsResponse. A
 * missing products key never makes fromJson fail, and products simply stays null. Errors raised
 * inside the nested object are not caught here.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchProductByIdsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchProductByIdsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("products")

    /**
     * Typed as nullable so that a null result can be stored straight into products.
     */
    private val nullableSearchProductByIdsProductsResponseAdapter: JsonAdapter<SearchProductByIdsProductsResponse?> =
        moshi.adapter(SearchProductByIdsProductsResponse::class.java, emptySet(), "products")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(SearchProductByIdsResponse)")
    }

    override fun fromJson(reader: JsonReader): SearchProductByIdsResponse {
        var products: SearchProductByIdsProductsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The nested adapter throws if the inner object lacks items, and that exception
                // propagates out of this method.
                0 -> products = nullableSearchProductByIdsProductsResponseAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // products is still null here if the key never appeared; if the key repeats, the last
        // value read is used.
        return SearchProductByIdsResponse(products)
    }

    override fun toJson(writer: JsonWriter, value_: SearchProductByIdsResponse?) {
        // A null value is refused instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        nullableSearchProductByIdsProductsResponseAdapter.toJson(writer, value_.products)
        writer.endObject()
    }
}

/*
 * Reads and writes SearchProductByIdsProductsResponse as a JSON object with one required key,
 * items. The list itself is handled by a Moshi adapter for List<ProductEntity>. fromJson keeps
 * only items and skips every other key. It throws if items is null or never appears, and toJson
 * writes items back under the same key.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

class SearchProductByIdsProductsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchProductByIdsProductsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val listOfProductEntityAdapter: JsonAdapter<List<ProductEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductEntity::class.java), emptySet(), "items")

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(SearchProductByIdsProductsResponse)")
    }

    override fun fromJson(reader: JsonReader): SearchProductByIdsProductsResponse {
        var items: List<ProductEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for items fails at once through unexpectedNull, which names both the
                // property and the JSON key.
                0 -> items = listOfProductEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // The unknown name and its whole value, nested or not, are skipped so the
                    // reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point with items still null means the key never appeared, and
        // missingProperty reports that.
        return SearchProductByIdsProductsResponse(
            items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchProductByIdsProductsResponse?) {
        // A null value is refused here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfProductEntityAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}

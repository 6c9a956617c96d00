/*
 * Converts AddAllToFavoritesRequest to and from a JSON object whose only recognized key,
 * "products", holds an array. Each element is read and written by the adapter Moshi resolves for
 * AddAllToFavoritesListRequest, so per-item rules apply inside the array. Unknown keys are
 * skipped, and a missing array fails after the object closes.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class AddAllToFavoritesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddAllToFavoritesRequest>() {
    /**
     * The capacity of 46 equals the 21-character prefix, plus 24 for the class name, plus 1.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AddAllToFavoritesRequest").append(')')
    }
    
    private val options: JsonReader.Options = JsonReader.Options.of("products")
    
    /**
     * The element type is given as a parameterized List type, because a raw List would not tell
     * Moshi how to read the items.
     */
    private val listAdapter: JsonAdapter<List<AddAllToFavoritesListRequest>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        AddAllToFavoritesListRequest::class.java), emptySet(), "products")
    
    override fun fromJson(reader: JsonReader): AddAllToFavoritesRequest {
        var products: List<AddAllToFavoritesListRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted as an empty list; only null or absence fails.
                0 -> products = listAdapter.fromJson(reader) ?: throw unexpectedNull("products",
                        "products", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddAllToFavoritesRequest(
            products = products ?: throw missingProperty("products", "products", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value: AddAllToFavoritesRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        listAdapter.toJson(writer, value.products)
        writer.endObject()
    }
}

/*
 * Converts AddAllToFavoritesListRequest to and from a JSON object with "product_id" and
 * "is_favorite". Reading fills two nullable locals by matching key positions in options and skips
 * unknown keys. Once the object closes, it demands that both keys were present. Writing emits the
 * two keys in a fixed order, and a null value must be handled by a nullSafe wrapper.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class AddAllToFavoritesListRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddAllToFavoritesListRequest>() {
    /**
     * The capacity of 50 equals 21 characters for the prefix, 28 for the class name and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("AddAllToFavoritesListRequest").append(')')
    }
    
    private val options: JsonReader.Options = JsonReader.Options.of("product_id", "is_favorite")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "productId")
    
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isFavorite")
    
    override fun fromJson(reader: JsonReader): AddAllToFavoritesListRequest {
        var productId: String? = null
        var isFavorite: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails immediately through unexpectedNull. An absent key
                // fails only later, through missingProperty.
                0 -> productId =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("productId",
                        "product_id", reader)
                1 -> isFavorite =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isFavorite",
                        "is_favorite", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Neither field has a default, so each is required. If a key repeats, the last value read
        // wins.
        return AddAllToFavoritesListRequest(
            productId = productId ?: throw missingProperty("productId", "product_id", reader),
            isFavorite = isFavorite ?: throw missingProperty("isFavorite", "is_favorite", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value: AddAllToFavoritesListRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_id")
        stringAdapter.toJson(writer, value.productId)
        writer.name("is_favorite")
        booleanAdapter.toJson(writer, value.isFavorite)
        writer.endObject()
    }
}

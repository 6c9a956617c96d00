/*
 * Reads and writes AddToFavoritesRequest as a JSON object holding a single product_id string.
 * fromJson loops over the keys, keeps product_id and skips any other key, then requires that
 * product_id appeared. toJson writes it back as a one-key object.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see ru.sylavan.app.data.model.request.AddToFavoritesRequest
 */
class AddToFavoritesRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddToFavoritesRequest>() {
    /**
     * Index 0 of these options is the only branch besides -1 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "productId")

    /**
     * The capacity of 43 matches the length of the appended text.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(AddToFavoritesRequest)") }

    override fun fromJson(reader: JsonReader): AddToFavoritesRequest {
        var productId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for product_id throws instead of being stored.
                    productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
                        "product_id", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If product_id never appeared, for example with input {}, this throws a missing-property
        // error.
        return AddToFavoritesRequest(productId ?: throw Util.missingProperty("productId", "product_id",
            reader))
    }

    /**
     * A null value throws; wrap this adapter with nullSafe() to allow nulls.
     */
    override fun toJson(writer: JsonWriter, value: AddToFavoritesRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_id")
        stringAdapter.toJson(writer, value.productId)
        writer.endObject()
    }
}

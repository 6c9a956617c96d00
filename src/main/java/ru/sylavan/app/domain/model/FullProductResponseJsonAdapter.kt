/*
 * Converts FullProductResponse, a wrapper around a single product object, to and from JSON with
 * Moshi. The nested Product is handed to the adapter Moshi resolves for Product, and the wrapper
 * key is required on read.
 */
package ru.sylavan.app.domain.model

import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FullProductResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FullProductResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("product")
    /**
     * Nullable type lets fromJson tell an explicit null product apart from a real object.
     */
    private val productAdapter: JsonAdapter<Product?>

    init {
        val type: Type = Product::class.java
        val emptySet: Set<Nothing?> = emptySet()
        val name = "product"
        productAdapter = moshi.adapter(type, emptySet, name)
    }

    override fun fromJson(reader: JsonReader): FullProductResponse {
        var product: Product? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key other than product is skipped, so extra fields around the product are
            // ignored.
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    product = productAdapter.fromJson(reader)
                    if (product == null) {
                        throw Util.unexpectedNull(
                            "product", "product",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Both a null product and an absent one throw, so an empty object {} fails here with
        // missingProperty.
        return FullProductResponse(product = product ?: throw Util.missingProperty(
            "product", "product", reader))
    }

    override fun toJson(writer: JsonWriter, value_: FullProductResponse?) {
        // Null input is rejected; use nullSafe to write a null response.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product")
        productAdapter.toJson(writer, value_.product)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FullProductResponse)"
}

/*
 * Reads and writes OrderProductPreviewResponse, whose products property has a default value.
 * fromJson records in a bit mask whether the products key appeared. If it did, the normal
 * constructor is called. Otherwise a reflectively found constructor that applies Kotlin default
 * arguments is used and then cached.
 */
package ru.sylavan.app.data.model.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderProductPreviewResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderProductPreviewResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("products")
    private val productsAdapter: JsonAdapter<List<NonReplaceableSettingsItemResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NonReplaceableSettingsItemResponse::class.java
            ), emptySet(), "products"
        )

    /**
     * Cached default-argument constructor. It is volatile so a lookup made by one thread is
     * visible to the others; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OrderProductPreviewResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OrderProductPreviewResponse)"

    override fun fromJson(reader: JsonReader): OrderProductPreviewResponse {
        reader.beginObject()
        var products: List<NonReplaceableSettingsItemResponse>? = null
        // Bit 0 set means products was not read and its default should apply; -1 sets every bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Clearing bit 0 marks products as read even when its value is a JSON null, which
                // leaves mask0 equal to -2.
                0 -> products = productsAdapter.fromJson(reader).also { mask0 = mask0 and -2 }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"products": null} gives -2 and calls the constructor with null, while {}
        // keeps -1 and goes through the default-argument constructor.
        if (mask0 == -2) {
            @Suppress("UNCHECKED_CAST")
            return OrderProductPreviewResponse(products)
        }
        // The parameters are the declared List, an int mask and a marker type, matching the
        // constructor Kotlin provides for default arguments.
        val localConstructor: Constructor<OrderProductPreviewResponse> =
            this.constructorRef ?: OrderProductPreviewResponse::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The set bit 0 in the mask tells that constructor to ignore the passed products and use
        // its default; the trailing null fills the marker slot.
        return localConstructor.newInstance(
            products,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderProductPreviewResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        productsAdapter.toJson(writer, value_.products)
        writer.endObject()
    }
}

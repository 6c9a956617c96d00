/*
 * Converts BasketProductPreviewResponseData to and from a JSON object with one optional "products"
 * list, handing each element to the adapter Moshi supplies for BasketProductPreviewResponse.
 * fromJson records in mask0 whether the key appeared. It then picks the primary constructor or a
 * cached reflective default-argument constructor to match.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BasketProductPreviewResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BasketProductPreviewResponseData>() {
    private val options: Options = Options.of("products")
    private val productsAdapter: JsonAdapter<List<BasketProductPreviewResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            BasketProductPreviewResponse::class.java), emptySet(), "products")

    @Volatile
    private var constructorRef: Constructor<BasketProductPreviewResponseData>? = null



    override fun fromJson(reader: JsonReader): BasketProductPreviewResponseData  {
        var products: List<BasketProductPreviewResponse>? = null
        // Bit 0 stays set while products is absent, asking for its default. Reading the key clears
        // the bit: -1 and 0xfffffffe gives -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    products = this.productsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // An unknown key is passed over, name first and then its value, because
                    // selectName did not consume it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value of -2 means the key appeared, even as JSON null, so its value goes straight in.
        // A value of -1 means it was absent, and the synthetic constructor applies the declared
        // default.
        if (mask0 == -2) {
            return BasketProductPreviewResponseData(products)
        } else {
            // The constructor is found by its signature (List, Int mask, DefaultConstructorMarker)
            // on first need and kept in the @Volatile field for later calls.
            val localConstructor = this.constructorRef ?: BasketProductPreviewResponseData::class.java.getDeclaredConstructor(
                List::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(products, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BasketProductPreviewResponseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("products")
            this.productsAdapter.toJson(writer, value_.products)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BasketProductPreviewResponseData)"
    }
}

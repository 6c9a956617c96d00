/*
 * Reads and writes CartBannerSlotResponse for Moshi, handling its single optional banner_tape
 * field. fromJson scans the object, hands the banner_tape value to the CartBannerTapeResponse
 * adapter and skips every other key. toJson always writes the key and passes even a null tape to
 * the nested adapter.
 */
package ru.sylavan.app.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CartBannerSlotResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartBannerSlotResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("banner_tape")
    /**
     * Obtained from Moshi, so nested parsing goes through whichever adapter Moshi resolves for
     * CartBannerTapeResponse.
     */
    private val cartBannerTapeResponseAdapter: JsonAdapter<CartBannerTapeResponse?> = moshi.adapter(CartBannerTapeResponse::class.java, emptySet(), "cartBannerTape")

    override fun toString(): String = "GeneratedJsonAdapter(CartBannerSlotResponse)"

    override fun fromJson(reader: JsonReader): CartBannerSlotResponse {
        reader.beginObject()
        var cartBannerTape: CartBannerTapeResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cartBannerTape = cartBannerTapeResponseAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nothing is checked before construction, so an object without banner_tape, even an empty
        // one, yields a slot with a null tape.
        return CartBannerSlotResponse(cartBannerTape)
    }

    override fun toJson(writer: JsonWriter, value_: CartBannerSlotResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banner_tape")
        cartBannerTapeResponseAdapter.toJson(writer, value_.cartBannerTape)
        writer.endObject()
    }
}

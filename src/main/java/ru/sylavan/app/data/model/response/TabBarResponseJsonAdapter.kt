/*
 * Converts TabBarResponse to and from a JSON object with two nested objects, "favorites" and
 * "mini_basket". Each is handed to the adapter Moshi returns for FavoritesResponse or
 * MiniBasketResponse, so a failure inside a nested object surfaces from this fromJson. Both keys
 * are required: null or absent values throw, and other keys are skipped. toJson writes favorites
 * before mini_basket.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TabBarResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TabBarResponse>() {
    /**
     * Index 0 is favorites and index 1 is mini_basket. The when below relies on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("favorites", "mini_basket")

    /**
     * Both nested adapters are looked up once, when this adapter is built, and reused on every
     * call.
     */
    private val favoritesResponseAdapter: JsonAdapter<FavoritesResponse> =
        moshi.adapter<FavoritesResponse>(
            FavoritesResponse::class.java,
            emptySet(),
            "favorites"
        )

    private val miniBasketResponseAdapter: JsonAdapter<MiniBasketResponse> =
        moshi.adapter<MiniBasketResponse>(
            MiniBasketResponse::class.java,
            emptySet(),
            "miniBasket"
        )

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("TabBarResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TabBarResponse {
        var favorites: FavoritesResponse? = null
        var miniBasket: MiniBasketResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> favorites = favoritesResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("favorites", "favorites", reader)

                // The error calls pass both the Kotlin name miniBasket and the JSON name
                // mini_basket, which differ here.
                1 -> miniBasket =
                    miniBasketResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("miniBasket", "mini_basket", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"favorites": {...}} alone, the loop ends without miniBasket, and this call throws
        // missingProperty.
        return TabBarResponse(
            favorites = favorites ?: throw Util.missingProperty("favorites", "favorites", reader),
            miniBasket = miniBasket ?: throw Util.missingProperty("miniBasket", "mini_basket", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TabBarResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("favorites")
        favoritesResponseAdapter.toJson(writer, value.favorites)
        writer.name("mini_basket")
        miniBasketResponseAdapter.toJson(writer, value.miniBasket)
        writer.endObject()
    }
}

/*
 * Reads cart banner tape slot codes from JSON and supports reading only.
 */
package ru.sylavan.app.data.datasource.api.adapter

import ru.sylavan.app.data.model.CartBannerTapeSlot
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class CartBannerTapeSlotAdapter {
    @FromJson
    fun fromJson(value: Int): CartBannerTapeSlot? = when(value) {
        1 -> CartBannerTapeSlot.DYNAMIC
        2 -> CartBannerTapeSlot.BOTTOM
        else -> null
    }

    @ToJson
    fun toJson(value: CartBannerTapeSlot): Int {
        error("not used")
    }

    companion object
}

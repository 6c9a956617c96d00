/*
 * Wraps an optional banner tape found under the banner_tape key, which defaults to null when the
 * key is absent.
 */
package ru.sylavan.app.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartBannerSlotResponse(
    @Json(name = "banner_tape")
    val cartBannerTape: CartBannerTapeResponse? = null
)

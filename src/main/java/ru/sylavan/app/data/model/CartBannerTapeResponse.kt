/*
 * Describes one banner tape: an id, the slot it sits in and a list of category banners. Each of
 * these is optional and defaults to null.
 */
package ru.sylavan.app.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.response.CategoryBannerResponse

@JsonClass(generateAdapter = true)
data class CartBannerTapeResponse(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "slot_position") val slotPosition: CartBannerTapeSlot? = null,
    @Json(name = "content") val content: List<CategoryBannerResponse>? = null
)

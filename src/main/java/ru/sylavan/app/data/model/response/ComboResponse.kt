/*
 * Holds a combo's name, product-count text and banner tape, each optional and null by default.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class  ComboResponse(
    @Json(name = "name") val name: String? = null,
    @Json(name = "products_count_text") val productsCountText: String? = null,
    @Json(name = "banner_tape") val bannerTape: CategoryBannerTapeResponse? = null,
)

/*
 * Models an offer response. The JSON key promotion fills the property category, and the four
 * parameters with null defaults receive them through OfferEntityJsonAdapter's mask.
 */
package ru.sylavan.app.data.model.response

import ru.sylavan.app.data.model.response.secondlevel.ProductItemsResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OfferEntity(
    @Json(name = "combo") val combo: ComboResponse? = null,
    @Json(name = "promotion") val category: CategoryOfferEntity? = null,
    @Json(name = "tags") val tags: List<ComboTagResponse>? = null,
    @Json(name = "tabs") val tabs: List<OfferTab>? = null,
    @Json(name = "products") val products: ProductItemsResponse?
)

/*
 * JSON model of a sell condition: type and promotion_type are decoded through the
 * StringToSellConditionType and IntToOfferType qualifiers, while text, url and link are plain
 * nullable strings.
 */
package ru.sylavan.app.data.model.response.secondlevel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.datasource.api.adapter.IntToOfferType
import ru.sylavan.app.data.datasource.api.adapter.StringToSellConditionType
import ru.sylavan.app.domain.model.Offer

@JsonClass(generateAdapter = true)
data class SellCondition(
    @StringToSellConditionType
    @Json(name = "type") val type: SellConditionType?,
    @IntToOfferType
    @Json(name = "promotion_type") val promotionType: Offer.Type?,
    @Json(name = "text") val text: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "link") val link: String?,
)

/*
 * Describes one promotion attached to an offer, read from JSON and passed between Android
 * components as a Parcelable, with only the type required. Two list helpers pick the first
 * promotion that has non-blank chips or badge text.
 */
package ru.sylavan.app.data.model.response.secondlevel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import ru.sylavan.app.data.datasource.api.adapter.IntToOfferType
import ru.sylavan.app.domain.model.Offer
import java.time.LocalDateTime

@Parcelize
@JsonClass(generateAdapter = true)
data class PromotionEntity(
    @IntToOfferType
    @Json(name = "type") val type: Offer.Type,
    @Json(name = "discount_percent") val discountPercent: Int?,
    @Json(name = "chips_text") val chipsText: String?,
    @Json(name = "badge_text") val badgeText: String?,
    @Json(name = "badge_text_additional") val badgeTextAdditional: String?,
    @Json(name = "date_end") val dateEnd: LocalDateTime?,
    @Json(name = "price_comments") val priceComments: List<String>?,
    @Json(name = "offer_text") val offerText: String?,
    @Json(name = "deeplink") val deeplink: String?,
    @Json(name = "action_is_applied") val isActionApplied: Boolean?,
) : Parcelable

/**
 * Gives null for a null or empty list, or one with only blank chips texts; for chips texts " "
 * then "Sale" it returns "Sale".
 */
fun List<PromotionEntity>?.getChipsText(): String? =
    this?.firstOrNull { !it.chipsText.isNullOrBlank() }?.chipsText

/**
 * Returns the whole entity rather than its text, so callers also reach its other fields.
 */
fun List<PromotionEntity>?.getOfferPromotionForOfferBadge(): PromotionEntity? =
    this?.firstOrNull { !it.badgeText.isNullOrBlank() }

/*
 * Holds one additional-info card: its title, sell condition, promotion kind and optional link
 * target.
 */
package ru.sylavan.app.presentation.product.root.ds.additionalinfo

import ru.sylavan.app.data.model.response.secondlevel.SellConditionType
import ru.sylavan.app.domain.model.Offer

data class AdditionalInfoDataItem(
    val titleText: String,
    val type: SellConditionType?,
    val promotionType: Offer.Type?,
    val urlOrDeeplink: String?
)

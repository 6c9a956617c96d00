/*
 * Groups personal banners with promotion items, visible only within the module.
 */
package ru.sylavan.app.presentation.model

import ru.sylavan.app.domain.model.Banner

internal data class PromotionsData(
    val personalBanners: List<Banner>,
    val promotionItems: List<PromotionItem>
)

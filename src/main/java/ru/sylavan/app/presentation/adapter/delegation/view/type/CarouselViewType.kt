/*
 * Links each carousel kind to a title string resource, the ViewType used to render it, and the
 * model class it shows.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.type

import ru.sylavan.app.R
import ru.sylavan.app.presentation.model.PromotionsItems
import ru.sylavan.app.presentation.model.RecommendationItems
import ru.sylavan.app.presentation.product.root.adapter.CarouselEntityWithCacheData

enum class CarouselViewType(
    val title: Int,
    val viewType: ViewType,
    val model: Class<out Any>
) {
    ROW_PROMOTION(R.string.promotions, ViewType.ROW_PROMOTION, PromotionsItems::class.java),
    /**
     * Recommendations reuse the promotion ViewType; only the title and the model class differ.
     */
    ROW_RECOMMENDATION(R.string.recommendation, ViewType.ROW_PROMOTION, RecommendationItems::class.java),
    ROW_PRODUCT_CAROUSEL(R.string.offers, ViewType.ROW_GOODS_DELIVERY, CarouselEntityWithCacheData::class.java),
    /**
     * Shares its title and model class with ROW_PRODUCT_CAROUSEL but renders with a different
     * ViewType.
     */
    ROW_PRODUCT(R.string.offers, ViewType.ROW_GOODS_MARKET, CarouselEntityWithCacheData::class.java)
}

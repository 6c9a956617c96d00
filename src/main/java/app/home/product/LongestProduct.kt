/*
 * A mutable holder for a height index value, an optional product and its under-price badges.
 */
package app.home.product

import ru.sylavan.app.data.model.response.badge.Badge
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

data class LongestProduct(
    var maxHeightIndex: Double,
    var product: ProductEntity?,
    var validUnderPriceBadges: List<Badge>
)

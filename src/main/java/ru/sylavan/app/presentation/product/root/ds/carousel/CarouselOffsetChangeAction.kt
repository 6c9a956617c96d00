/*
 * Adapts the carousel's (tick, visibility) offset callback to the wider handler by inserting the
 * bound badge cache entry between the two values, turning (Int, Float) into (Int, cache data,
 * Float).
 */
package ru.sylavan.app.presentation.product.root.ds.carousel

import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

internal class CarouselOffsetChangeAction(
    private val onOffsetChange: (Int, ProductEntityWithBadgeCacheData, Float) -> Unit,
    private val badgeCacheData: ProductEntityWithBadgeCacheData,
) : Function2<Int, Float, Unit> {
    override fun invoke(tick: Int, visibility: Float) {
        onOffsetChange(tick, badgeCacheData, visibility)
    }
}

/*
 * Binds one cached badge entry to the badge click callback so that it can be passed on as a
 * zero-argument block, as AdultRestrictedClickAction does.
 */
package ru.sylavan.app.presentation.product.root.ds.carousel

import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

internal class BadgeClickAction(
    private val onBadgeClick: (ProductEntityWithBadgeCacheData) -> Unit,
    private val cacheData: ProductEntityWithBadgeCacheData,
) : Function0<Unit> {
    override fun invoke() {
        onBadgeClick.invoke(cacheData)
    }
}

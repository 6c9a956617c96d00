/*
 * Routes a badge click through the optional adult check: invoke hands the cached item, together
 * with a new BadgeClickAction for the same cache entry and callback, to invokeBlockWithCheck.
 */
package ru.sylavan.app.presentation.product.root.ds.carousel

import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.adapter.agerestriction.invokeBlockWithCheck
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

internal class AdultRestrictedClickAction(
    private val isAdultCheck: ((IsAdultSpecified, () -> Unit) -> Boolean)?,
    private val cacheData: ProductEntityWithBadgeCacheData,
    private val onBadgeClick: (ProductEntityWithBadgeCacheData) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // isAdultCheck is nullable, but it is called without a safe call, so invokeBlockWithCheck
        // must accept a nullable receiver and handle the missing-check case itself.
        isAdultCheck.invokeBlockWithCheck(
            cacheData.item,
            BadgeClickAction(
                onBadgeClick = onBadgeClick,
                cacheData = cacheData,
            ),
        )
    }
}

/*
 * Runs the optional adult check for the cached item as a plain zero-argument call and reports its
 * result.
 */
package ru.sylavan.app.presentation.product.root.ds.carousel

import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

internal class AdultCheckAction(
    private val isAdultCheck: ((IsAdultSpecified, () -> Unit) -> Boolean)?,
    private val cacheData: ProductEntityWithBadgeCacheData,
) : Function0<Boolean?> {
    override fun invoke(): Boolean? {
        // Returns null when no check is supplied, and passes NoOpAction as the follow-up block so
        // that only the returned flag matters here.
        return isAdultCheck?.invoke(
            cacheData.item,
            NoOpAction
        )
    }
}

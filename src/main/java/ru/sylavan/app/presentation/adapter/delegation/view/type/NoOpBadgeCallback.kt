/*
 * Badge callback that ignores both the cache data and the fromScroll flag and does nothing.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.type

import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

object NoOpBadgeCallback : (ProductEntityWithBadgeCacheData, Boolean) -> Unit {
    override fun invoke(cacheData: ProductEntityWithBadgeCacheData, fromScroll: Boolean) = Unit
}

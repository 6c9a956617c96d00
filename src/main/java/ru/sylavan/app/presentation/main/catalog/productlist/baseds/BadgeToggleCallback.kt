/*
 * Singleton two-argument callback taking a ProductEntityWithBadgeCacheData and a Boolean; invoke
 * ignores both and does nothing.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

object BadgeToggleCallback : Lambda<Unit>(2), Function2<ProductEntityWithBadgeCacheData, Boolean, Unit> {
    override fun invoke(p1: ProductEntityWithBadgeCacheData, p2: Boolean) {}
}

/*
 * Singleton four-argument callback taking product data, a Boolean, a Double and a
 * ChangeQuantityVariant; invoke ignores every argument and changes nothing.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

object ChangeQuantityIgnoredCallback : Lambda<Unit>(4), Function4<ProductEntityWithBadgeCacheData, Boolean, Double, ChangeQuantityVariant, Unit> {
    override fun invoke(p1: ProductEntityWithBadgeCacheData, p2: Boolean, p3: Double, p4: ChangeQuantityVariant) {}
}

/*
 * Singleton product callback that ignores both arguments. It stands in when no product click
 * handler is supplied.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.type

import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

object NoOpProductCallback : (ProductEntityWithBadgeCacheData, Boolean) -> Unit {
    override fun invoke(p1: ProductEntityWithBadgeCacheData, p2: Boolean) { /* nothing to do */ }
}

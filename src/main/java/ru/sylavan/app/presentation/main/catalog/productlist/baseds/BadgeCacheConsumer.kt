/*
 * Defines a do-nothing callback that accepts a product-with-badge-cache value.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

val BadgeCacheConsumer: (ProductEntityWithBadgeCacheData) -> Unit = {}

/*
 * Deferred lookup that returns the map's product keyed by the cache entry's id, or null if none
 * matches, read at call time.
 */
package ru.sylavan.app.presentation.main.favorites.main

import java.util.LinkedHashMap
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

internal class ProductFromCacheLookup(
    private val productMap: LinkedHashMap<String, ProductEntity>,
    private val cacheData: ProductEntityWithBadgeCacheData
) : Function0<ProductEntity?> {
    override fun invoke() = productMap[this.cacheData.id]
}

package ru.sylavan.app.presentation.main.catalog.productlist.ds

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

/**
 * Looks up the product for the cache data's id in the given map.
 */
class FindProductById(
    private val productsById: Map<String, ProductEntity>,
    private val cacheData: ProductEntityWithBadgeCacheData,
) : () -> ProductEntity? {
    /**
     * This returns null when the map has no entry for the id, so callers must handle a missing
     * product.
     */
    override fun invoke(): ProductEntity? = productsById[cacheData.id]
}

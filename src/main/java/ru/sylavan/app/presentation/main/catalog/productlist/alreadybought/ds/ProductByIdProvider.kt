/*
 * Finds the product for a badge cache entry by looking up its id in a prebuilt map.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

class ProductByIdProvider(
    @JvmField val productsById: Map<String, ProductEntity>,
    @JvmField val data: ProductEntityWithBadgeCacheData,
) : () -> ProductEntity? {
    override fun invoke(): ProductEntity? {
        val productId = data.id
        // Returns null when the id has no entry. The lookup uses the data's id at call time.
        return productsById[productId]
    }
}

/*
 * Looks up a product entity at call time. Each call reads the map by the id of the data given at
 * construction and returns null when no entry has that id.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

/** Supplies the product entity matching the given item's id. */
internal class ProductEntityProvider(
    private val products: Map<String, ru.sylavan.app.data.model.response.secondlevel.ProductEntity>,
    private val data: ProductEntityWithBadgeCacheData
) : () -> ProductEntity? {
    override fun invoke(): ProductEntity? {
        return products[this@ProductEntityProvider.data.id]
    }
}

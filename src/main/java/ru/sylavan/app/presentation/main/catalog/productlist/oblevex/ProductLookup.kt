/*
 * Defers a product lookup: each call reads productsById with the product's current id. It returns
 * null when that id is absent or mapped to null.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

internal class ProductLookup(
    private val productsById: Map<String?, ProductEntity?>,
    private val product: ProductEntityWithBadgeCacheData
) : Function0<ProductEntity?> {
    override fun invoke(): ProductEntity? {
        return productsById[product.id]
    }
}

/*
 * When invoked, looks up the entity keyed by the held data's id in the map at call time, giving
 * null if no entry exists.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

class ProductEntityLookup(
    private val map: LinkedHashMap<String, ProductEntity>,
    private val data: ProductEntityWithBadgeCacheData
) : Function0<ProductEntity?> {
    override fun invoke(): ProductEntity? {
        return map[data.id]
    }
}

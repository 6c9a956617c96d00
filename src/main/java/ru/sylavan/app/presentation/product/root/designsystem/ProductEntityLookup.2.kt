package ru.sylavan.app.presentation.product.root.designsystem

import java.util.LinkedHashMap
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

/** Looks up the product entity stored under the cached entity's id. */
class ProductEntityLookup(
    val entitiesById: LinkedHashMap<String, ProductEntity>,
    val cacheEntity: ProductEntityWithBadgeCacheData,
) : () -> ProductEntity? {

    /**
     * Returns null when no entity is stored under the cached entity's id.
     */
    override fun invoke(): ProductEntity? {
        return entitiesById[cacheEntity.id]
    }
}

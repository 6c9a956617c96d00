/*
 * Returns a new group list. In each group, the first item whose id matches changedProduct takes
 * its quantity and gets active set to isFavorite. Groups without a match are passed through as the
 * same instances.
 */
@file:JvmName("PagingGroupEntityKt")

package ru.sylavan.app.domain.model

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

fun List<PagingGroupEntity<ProductEntity>>.updateProduct(changedProduct: ProductEntity, isFavorite: Boolean): List<PagingGroupEntity<ProductEntity>> {
    return map { pagingGroupEntity ->
        val indexOfFirst = pagingGroupEntity.items.indexOfFirst { it.id == changedProduct.id }
        if (indexOfFirst == -1) {
            pagingGroupEntity
        } else {
            val innerMap = pagingGroupEntity.items.toMutableList()
            innerMap[indexOfFirst] = innerMap[indexOfFirst].copy(quantity = changedProduct.quantity, active = isFavorite)
            PagingGroupEntity(innerMap, pagingGroupEntity.name)
        }
    }
}

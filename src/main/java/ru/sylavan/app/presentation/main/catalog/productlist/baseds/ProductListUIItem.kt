/*
 * Models product list entries as side-by-side product pairs or named group headers, each exposing
 * a string key.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

sealed interface ProductListUIItem {

    val key: String

    class Row(
        val first: ProductEntityWithBadgeCacheData,
        val second: ProductEntityWithBadgeCacheData?,
    ) : ProductListUIItem {
        /**
         * Joins both ids with a space; a missing second product yields a key such as "7 null".
         */
        override val key: String
            get() = "${first.item.id} ${second?.item?.id}"

        operator fun component1(): ProductEntityWithBadgeCacheData = first

        operator fun component2(): ProductEntityWithBadgeCacheData? = second
    }

    class Group(val name: String) : ProductListUIItem {
        override val key: String
            get() = "group $name"
    }
}

/**
 * Lets callers build a Row as a to b, with b null for an unpaired product.
 */
infix fun ProductEntityWithBadgeCacheData.to(that: ProductEntityWithBadgeCacheData?): ProductListUIItem.Row =
    ProductListUIItem.Row(this, that)

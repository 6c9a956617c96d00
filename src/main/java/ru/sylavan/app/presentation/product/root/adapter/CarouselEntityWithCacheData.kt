package ru.sylavan.app.presentation.product.root.adapter

import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

/** Тип - карусель "Популярные товары" */
const val POPULAR_PRODUCTS_TYPE = 2

/** Тип - карусель "Дешевле вместе" */
const val CHEAPER_TOGETHER_TYPE = 4

/**
 * maxViewHolderHeight is kept with the carousel so item views can share one height; type is
 * compared against POPULAR_PRODUCTS_TYPE and CHEAPER_TOGETHER_TYPE.
 */
data class CarouselEntityWithCacheData(
    val type: Int,
    val name: String,
    val deeplink: String?,
    val categoryId: String?,
    val products: List<ProductEntityWithBadgeCacheData>,
    val position: Int,
    val maxViewHolderHeight: Int
)

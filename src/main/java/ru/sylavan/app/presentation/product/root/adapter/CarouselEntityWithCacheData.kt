/*
 * Wraps one carousel's settings and products for the product card and turns them into parameter
 * objects for ecommerce and analytics events. All three builders send the numeric type as text for
 * the list id and the name for the list name, and the ecommerce builders always set the screen to
 * the product card.
 */
package ru.sylavan.app.presentation.product.root.adapter

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.analytics.AnalyticsParams2
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.model.EcommerceWishlistParams

/** Тип - карусель "Популярные товары" */
const val POPULAR_PRODUCTS_TYPE = 2

/** Тип - карусель "Дешевле вместе" */
const val CHEAPER_TOGETHER_TYPE = 4

data class CarouselEntityWithCacheData(
    val type: Int,
    val name: String,
    val deeplink: String?,
    val categoryId: String?,
    val products: List<ProductEntityWithBadgeCacheData>,
    val position: Int,
    val maxViewHolderHeight: Int
) {

    fun getEcomWishlistParams() = EcommerceWishlistParams(
        itemListId = type.toString(),
        itemListName = name,
        screen = EcomScreen.PRODUCT_CARD,
    )

    /** The index is the 1-based place of the product in this carousel. */
    fun getEcommerceProductParams(product: ProductEntity, changeQuantityVariant: ChangeQuantityVariant?) =
        EcommerceProductParams(
            index = (products.indexOfFirst { it.item.id == product.id } + 1).toString(),
            itemListId = type.toString(),
            itemListName = name,
            screen = EcomScreen.PRODUCT_CARD,
            changeQuantityVariant = changeQuantityVariant,
        )

    fun getAnalyticsParams() = AnalyticsParams2(
        tapeType = type.toString(),
        tapeName = name,
        categoryId = categoryId,
        tapePosition = position,
    )
}

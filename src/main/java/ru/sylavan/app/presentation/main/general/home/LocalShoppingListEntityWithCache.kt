package ru.sylavan.app.presentation.main.general.home

import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

/**
 * A home-page product tape whose quantities may be replaced with those of the local shopping
 * list: its products, its place on the page, itself as the page block, and a copy with new products.
 */
interface LocalShoppingListEntityWithCache {
    val response: MainPageContentModel
    val content: List<ProductEntityWithBadgeCacheData>
    val tapePosition: Int

    fun updateContent(content: List<ProductEntityWithBadgeCacheData>): MainPageContentModel
}

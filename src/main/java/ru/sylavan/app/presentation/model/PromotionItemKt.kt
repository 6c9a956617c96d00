/*
 * Builds a PromotionItem from a domain Promotion, passing its fields in constructor order.
 */
@file:JvmName("PromotionItemKt")

package ru.sylavan.app.presentation.model

import ru.sylavan.app.domain.model.Promotion
import ru.sylavan.app.domain.model.ShortProduct

/**
 * When no products are given, the item's product list stays null.
 */
internal fun Promotion.toPresentationModel(products: List<ShortProduct>? = null) =
    PromotionItem(id, name, type, banner, feedCategoryId, products)

/*
 * Holds a Promotion's fields as a value type, plus a product list that toPresentationModel may
 * leave null.
 */
package ru.sylavan.app.presentation.model

import ru.sylavan.app.domain.model.Banner
import ru.sylavan.app.domain.model.Promotion
import ru.sylavan.app.domain.model.ShortProduct

data class PromotionItem(
    val id: Int,
    val name: String,
    val type: Promotion.Type,
    val banner: Banner?,
    val feedCategoryId: Int?,
    val products: List<ShortProduct>?
)

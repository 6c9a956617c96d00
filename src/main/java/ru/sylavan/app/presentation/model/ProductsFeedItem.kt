/*
 * Holds a named list of short products with an optional category id and an individual flag.
 */
package ru.sylavan.app.presentation.model

import ru.sylavan.app.domain.model.ShortProduct

data class ProductsFeedItem(
    val categoryId: Int?,
    val name: String,
    val products: List<ShortProduct>,
    val isIndividual: Boolean,
    //Параметры для получения персональных продуктов
    val brandIds: List<String>? = null,
    val offerIds: List<String>? = null
)

/*
 * Pairs a short product with whether it is already in the list.
 */
package ru.sylavan.app.presentation.main.catalog.model

import ru.sylavan.app.domain.model.ShortProduct

data class ShortProductPresentation(
    val shortProduct: ShortProduct,
    val isInList: Boolean
)

/*
 * Analytics context for wishlist events: list id, list name and an optional screen.
 */
package ru.sylavan.app.presentation.model

import ru.sylavan.app.domain.analytics.EcomScreen

data class EcommerceWishlistParams(
    var itemListId: String = "",
    var itemListName: String = "",
    var screen: EcomScreen? = null
)

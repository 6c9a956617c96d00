/*
 * Product card tracking data with group and cart position; only productId is optional, defaulting
 * to null.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

data class TrackProductCardData(
    val productId: String? = null,
    val isDeleteFromMenu: Boolean,
    val groupIndex: Int,
    val groupName: String,
    val cartPosition: Int,
)

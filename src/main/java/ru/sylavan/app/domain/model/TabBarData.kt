/*
 * Four integer counts: favorites, cart badge, cart products and list products.
 */
package ru.sylavan.app.domain.model

data class TabBarData(
    val favorites: Int,
    val cartBadgeCount: Int,
    val productsInCart: Int,
    val productsInList: Int
)

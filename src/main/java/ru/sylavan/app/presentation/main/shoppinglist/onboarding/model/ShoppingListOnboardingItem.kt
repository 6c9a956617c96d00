/*
 * Holds the resource ids for one onboarding page, plus a button flag that defaults to false.
 */
package ru.sylavan.app.presentation.main.shoppinglist.onboarding.model

data class ShoppingListOnboardingItem(
    val image: Int,
    val title: Int,
    val subtitle: Int,
    val showOnlineStoreButton: Boolean = false
)

/*
 * Decides whether closing a bottom sheet on a screen should be tracked: it returns true only for
 * the ten EcomScreen entries listed and false for all others.
 */
package ru.sylavan.app.domain.analytics

fun canTrackBottomsheetClose(screenId: EcomScreen): Boolean {
    val screens = listOf(
        EcomScreen.CHOICE_PURCHASE_CHANGE_ONLINE_CONFIRMATION,
        EcomScreen.CART_CANT_DELIEVER,
        EcomScreen.СART_BASKET_DIFFERENCE,
        EcomScreen.PROFILE_ADD_CHILD,
        EcomScreen.REGISTRATION_ABORT_CONFIRMATION,
        EcomScreen.CARDS_ADD_CARD_INFO,
        EcomScreen.ADVERTISING_ERID,
        EcomScreen.SHOPPING_LIST_INVITATION,
        EcomScreen.SERVICE_CHARGE_INFO,
        EcomScreen.CART_DELIVERY_INFO,
    )
    return screens.contains(screenId)
}

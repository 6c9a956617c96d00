package ru.sylavan.app.domain.analytics

/**
 * Each eventName is the literal name sent to analytics; the constant names may differ from it, as
 * with ADD_CARD_ITEM_EVENT sending "addCartItemEvent".
 */
enum class EcomEvents(val eventName: String) {
    SHOW_SCREEN_EVENT("showScreenEvent"),
    SHOW_PRODUCT_CARD_EVENT("showProductCardEvent"),
    SHOW_PRODUCT_DETAILS_EVENT("showProductDetailsEvent"),
    ADD_CARD_ITEM_EVENT("addCartItemEvent"),
    REMOVE_CARD_ITEM_EVENT("removeCartItemEvent"),
    BEGIN_CHECKOUT_EVENT("beginCheckoutEvent"),
    PURCHASE_EVENT("purchaseEvent"),
    ADD_FAVORITE_ITEM_EVENT("addFavoriteItemEvent"),
    REMOVE_FAVORITE_ITEM_EVENT("removeFavoriteItemEvent")
}

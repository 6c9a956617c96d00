/*
 * Names the e-commerce events as enum entries, each holding an exact camel-case event name string.
 * The push-permission event names are kept apart as plain string constants in the companion.
 */
package ru.sylavan.app.domain.analytics

enum class EcomEvents(val eventName: String) {
    SHOW_SCREEN_EVENT("showScreenEvent"),
    SHOW_PRODUCT_CARD_EVENT("showProductCardEvent"),
    SHOW_PRODUCT_DETAILS_EVENT("showProductDetailsEvent"),
    ADD_CARD_ITEM_EVENT("addCartItemEvent"),
    REMOVE_CARD_ITEM_EVENT("removeCartItemEvent"),
    BEGIN_CHECKOUT_EVENT("beginCheckoutEvent"),
    PURCHASE_EVENT("purchaseEvent"),
    ADD_FAVORITE_ITEM_EVENT("addFavoriteItemEvent"),
    REMOVE_FAVORITE_ITEM_EVENT("removeFavoriteItemEvent");

    /**
     * The push-permission screen's event names, sent as plain strings.
     */
    companion object {
        /**
         * These are const vals rather than entries, so they never appear in values() and have no
         * eventName.
         */
        const val ENABLE_PUSH_BUTTON_CLICK = "enablePushButtonClick"
        const val ENABLE_PUSH_SKIP_BUTTON_CLICK = "enablePushSkipButtonClick"
        const val ENABLE_PUSH_SKIP_SUBSCRIPTION = "enablePushSkipSubscription"
        const val ENABLE_PUSH_CANCEL_BUTTON_CLICK = "enablePushCancelButtonClick"
        const val ENABLE_PUSH_CANCEL_SUBSCRIPTION = "enablePushCancelSubscription"
        const val CANCEL_PUSH = "cancelPush"
    }
}

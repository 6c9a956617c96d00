/*
 * Lists bottom-sheet events, each paired with a snake_case string key.
 */
package ru.sylavan.app.domain.model

/**
 * The key often differs from the constant name. For example, BASKET_CHANGES_DIALOG maps to
 * "information_about_items", and LOGOUT_BOTTOM_SHEET maps to "profile_logout".
 */
enum class EventsBottomSheet(val value: String) {
    TEXT_ON_CAKE("text_on_the_cake"),
    EIGHTEEN_YEARS_OLD("18_years_old"),
    NOT_BE_DELIVERED("not_be_delivered"),
    AVAILABLE_ONLY_FOR_PICKUP("available_only_for_pickup"),
    BASKET_CHANGES_DIALOG("information_about_items"),
    DELIVERY_POINTS_DIALOG_FRAGMENT("information_about_delivery_cost"),
    ADD_TO_ORDER_DIALOG("items_to_created_order"),
    CLEAR_CART_DIALOG_FRAGMENT("profile_clear_cart"),
    PROFILE_CLEAR_ADDRESS("profile_clear_address"),
    LOGOUT_BOTTOM_SHEET("profile_logout"),
    PROFILE_CHANGE_CONTEXT_DIALOG("profile_attention"),
    REPLACEMENT_BOTTOM_SHEET_FRAGMENT("replacement"),
    CHANGE_METHOD_WARNING_BOTTOM_SHEET("change_delivery_attention"),
    REGISTRATION_BREAK("registration_break")
}

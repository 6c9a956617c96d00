package ru.sylavan.app.presentation.main.favorites.main.model

/**
 * What the favourites screen shows instead of its list: nothing (NONE), an empty list, the guest
 * stub, or one of the error stubs.
 */
enum class FavoritesErrorEvent {
    NONE,
    EMPTY_RESULT,
    USER_UNAUTHORIZED,
    UNEXPECTED_ERROR,
    NETWORK_ERROR,
    CF_VPN,
    WAF_INCORRECT_REQUEST,
    CF_INCORRECT_REQUEST,
}

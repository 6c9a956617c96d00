package ru.sylavan.app.presentation.model

/**
 * Error outcomes of a screen; ErrorEventWithWAF repeats them and adds the request-filter ones.
 */
enum class ErrorEvent {
    UNEXPECTED_ERROR,
    NETWORK_ERROR,
    EMPTY_RESULT,
    CF_VPN
}

package ru.sylavan.app.presentation.model

/**
 * Three error outcomes. ErrorEventWithWAF repeats them and adds more.
 */
enum class ErrorEvent {
    UNEXPECTED_ERROR,
    NETWORK_ERROR,
    EMPTY_RESULT
}

package ru.sylavan.app

/**
 * Feature toggles of the app.
 */
object GlobusFeatureToggle {

    /** Enables the native add-card flow. */
    val nativeAddCard: Boolean = false

    /** Whether SberPay is enabled. */
    val sberPay: Boolean = true
}

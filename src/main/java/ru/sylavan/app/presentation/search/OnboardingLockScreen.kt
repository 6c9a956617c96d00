package ru.sylavan.app.presentation.search

/**
 * Tags the search screen looks its views up by.
 */
object OnboardingLockScreen {
    const val TAG_PRODUCT_IMAGE = "product_image"
}

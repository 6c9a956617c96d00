/*
 * Names the screens the splash screen can route the user to.
 */
package ru.sylavan.app.presentation.model

enum class SplashNavDestination {
    TO_MAIN_FLOW,
    TO_RECEIVING_METHOD_SELECTION,
    TO_ONBOARDING_ON_FIRST_LAUNCH
}

/*
 * Takes an indicator flag and a total, but its body is empty, so calling it does nothing.
 */
package ru.sylavan.app.presentation.onboarding.ds

private suspend fun OnboardingScreenPreviewSuspend(
    showIndicator: Boolean,
    indicatorTotal: Int,
) {
}

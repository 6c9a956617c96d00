/*
 * Private suspend function with an empty body; calling it does nothing.
 */
package ru.sylavan.app.presentation.onboarding.ds

private suspend fun OnboardingIndicatorSuspendLambda() {
}

/*
 * Holds the onboarding progress-indicator composable, which has no end handler, as a shared field.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.runtime.Composable

/**
 * Shared object whose one field points at OnboardingProgressIndicatorLambda.
 */
object ComposableSingletonsOnboardingProgressIndicatorKt {
    internal val lambda_1: @Composable () -> Unit = OnboardingProgressIndicatorLambda
}

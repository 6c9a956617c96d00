/*
 * Holds the onboarding close-icon composable as a single shared object field.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.runtime.Composable

/**
 * Shared object whose one field points at OnboardingFragmentDSLambda.
 */
object ComposableSingletonsOnboardingFragmentDSKt {
    internal val lambda_1: @Composable () -> Unit = OnboardingFragmentDSLambda
}

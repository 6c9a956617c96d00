package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.emptyFlow

/**
 * Same skip rule as the other lambdas: masked bits equal to 2 mean the caller passed nothing
 * new.
 */
internal val OnboardingProgressIndicatorLambda: @Composable () -> Unit = {
    // Passes an empty callback and an empty event flow, so this instance has no handler of its own.
    OnboardingProgressIndicator(
        stateFlow = ProgressIndicatorEventFlow(emptyFlow()),
        onEndBlock = { },
    )
}

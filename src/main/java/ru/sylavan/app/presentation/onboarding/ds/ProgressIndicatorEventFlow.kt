/*
 * Wraps a read-only flow of progress states consumed by OnboardingProgressIndicator.
 */
package ru.sylavan.app.presentation.onboarding.ds

import kotlinx.coroutines.flow.Flow

data class ProgressIndicatorEventFlow(
    val flow: Flow<ProgressIndicatorState>,
)

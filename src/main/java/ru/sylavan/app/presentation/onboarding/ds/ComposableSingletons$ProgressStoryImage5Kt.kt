/*
 * Groups two composables, and both only call ProgressStoryImage5.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.runtime.Composable

/**
 * Backticked name with a dollar sign; Kotlin references need the same backticks.
 */
object `ComposableSingletons$ProgressStoryImage5Kt` {
    internal val lambda_1: @Composable () -> Unit = ProgressStoryImage5Lambda0
    internal val lambda_2: @Composable () -> Unit = ProgressStoryImage5Lambda1
}

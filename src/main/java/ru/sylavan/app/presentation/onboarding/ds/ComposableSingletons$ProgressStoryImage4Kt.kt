/*
 * Groups three composables: lambda_1 draws the shopping-bag icon, while lambda_2 and lambda_3 both
 * call ProgressStoryImage4.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.runtime.Composable

/**
 * The backticked name keeps the dollar sign, so Kotlin callers must quote it the same way.
 */
object `ComposableSingletons$ProgressStoryImage4Kt` {
    internal val lambda_1: @Composable () -> Unit = ProgressStoryImage4Lambda0
    internal val lambda_2: @Composable () -> Unit = ProgressStoryImage4Lambda1
    internal val lambda_3: @Composable () -> Unit = ProgressStoryImage4Lambda2
}

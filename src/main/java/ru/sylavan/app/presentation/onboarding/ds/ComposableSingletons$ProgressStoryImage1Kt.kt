/*
 * Groups three composables: lambda_1 draws the onboarding logo, while lambda_2 and lambda_3 both
 * only call ProgressStoryImage1.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.runtime.Composable

object ComposableSingletonsProgressStoryImage1Kt {
    internal val lambda_1: @Composable () -> Unit = ProgressStoryImage1Lambda0
    /**
     * Same body as lambda_3; both delegate to ProgressStoryImage1.
     */
    internal val lambda_2: @Composable () -> Unit = ProgressStoryImage1Lambda1
    internal val lambda_3: @Composable () -> Unit = ProgressStoryImage1Lambda2
}

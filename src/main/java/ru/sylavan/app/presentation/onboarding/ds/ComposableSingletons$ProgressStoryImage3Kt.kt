/*
 * Groups three composables: lambda_1 draws the delivery icon, while lambda_2 and lambda_3 both
 * call ProgressStoryImage3.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.runtime.Composable

object ComposableSingletonsProgressStoryImage3Kt {
    /**
     * The single delivery icon, scaled to fill its height.
     */
    internal val lambda_1: @Composable () -> Unit = ProgressStoryImage3Lambda0
    internal val lambda_2: @Composable () -> Unit = ProgressStoryImage3Lambda1
    internal val lambda_3: @Composable () -> Unit = ProgressStoryImage3Lambda2
}

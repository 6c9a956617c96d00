/*
 * Groups three composables: lambda_1 draws the bonus-card icon, while lambda_2 and lambda_3 both
 * call ProgressStoryImage7.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.runtime.Composable

object ComposableSingletonsProgressStoryImage7Kt {
    /**
     * The bonus-card icon, scaled to fill its height.
     */
    internal val lambda_1: @Composable () -> Unit = ProgressStoryImage7Lambda0
    internal val lambda_2: @Composable () -> Unit = ProgressStoryImage7Lambda1
    internal val lambda_3: @Composable () -> Unit = ProgressStoryImage7Lambda2
}

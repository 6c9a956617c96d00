/*
 * Composable value with the same body as ProgressStoryImage7Lambda1.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.runtime.Composable

/**
 * Delegates to ProgressStoryImage7 and passes it nothing.
 */
internal val ProgressStoryImage7Lambda2: @Composable () -> Unit = {
    ProgressStoryImage7()
}

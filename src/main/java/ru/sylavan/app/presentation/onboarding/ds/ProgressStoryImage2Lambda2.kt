/*
 * Composable value with the same body as ProgressStoryImage2Lambda1.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.runtime.Composable

/**
 * Delegates to ProgressStoryImage2 and passes it nothing.
 */
internal val ProgressStoryImage2Lambda2: @Composable () -> Unit = {
    ProgressStoryImage2()
}

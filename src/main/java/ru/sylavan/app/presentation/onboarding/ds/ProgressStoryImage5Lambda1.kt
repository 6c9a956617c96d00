/*
 * Composable value with the same body as ProgressStoryImage5Lambda0.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.runtime.Composable

/**
 * Delegates to ProgressStoryImage5 and passes it nothing.
 */
internal val ProgressStoryImage5Lambda1: @Composable () -> Unit = {
    ProgressStoryImage5()
}

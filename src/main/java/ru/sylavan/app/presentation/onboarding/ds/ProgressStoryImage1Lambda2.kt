/*
 * Composable value with the same body as ProgressStoryImage1Lambda1.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.runtime.Composable

/**
 * Delegates to ProgressStoryImage1 and passes it nothing.
 */
internal val ProgressStoryImage1Lambda2: @Composable () -> Unit = {
    ProgressStoryImage1()
}

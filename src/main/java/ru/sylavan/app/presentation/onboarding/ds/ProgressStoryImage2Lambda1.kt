/*
 * Composable value that only calls ProgressStoryImage2, with no arguments.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.runtime.Composable

/**
 * Takes no parameters, so every use renders the same content.
 */
internal val ProgressStoryImage2Lambda1: @Composable () -> Unit = {
    ProgressStoryImage2()
}

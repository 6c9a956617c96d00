/*
 * Composable value that only calls ProgressStoryImage4, with no arguments.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.runtime.Composable

/**
 * Takes no parameters, so every use renders the same content.
 */
internal val ProgressStoryImage4Lambda1: @Composable () -> Unit = {
    ProgressStoryImage4()
}

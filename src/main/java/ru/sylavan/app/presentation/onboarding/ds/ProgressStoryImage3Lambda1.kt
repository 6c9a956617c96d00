/*
 * Composable value that only calls ProgressStoryImage3, with no arguments.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.runtime.Composable

/**
 * Takes no parameters, so every use renders the same content.
 */
internal val ProgressStoryImage3Lambda1: @Composable () -> Unit = {
    ProgressStoryImage3()
}

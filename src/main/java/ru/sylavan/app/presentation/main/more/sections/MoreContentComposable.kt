/*
 * Wraps a composable lambda in an object so it can be stored and drawn later by invoking it.
 */
package ru.sylavan.app.presentation.main.more.sections

import androidx.compose.runtime.Composable

class MoreContentComposable(private val content: @Composable () -> Unit) {
    @Composable
    operator fun invoke() {
        content()
    }
}

/*
 * Wraps composable content so an instance can be called like a function.
 */
package app.cake.ui

import androidx.compose.runtime.Composable

class ContentSlot(val content: @Composable () -> Unit) {
    @Composable
    operator fun invoke() {
        content()
    }
}

/*
 * Holds size-dependent content and a size, and calls the content with that size.
 */
package app.cake.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize

class SizedContentWrapper(val content: @Composable (DpSize) -> Unit, val size: DpSize) {
    @Composable
    operator fun invoke() {
        content(size)
    }
}

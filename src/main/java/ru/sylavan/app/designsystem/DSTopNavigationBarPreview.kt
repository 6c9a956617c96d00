/*
 * Renders CartSwipeToRevealLayout with no arguments passed, relying entirely on its defaults.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.Composable
import pridetec.CartSwipeToRevealLayout

internal object DSTopNavigationBarPreview {
    @Composable
    operator fun invoke() {
        CartSwipeToRevealLayout()
    }
}

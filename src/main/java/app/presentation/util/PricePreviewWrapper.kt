/*
 * Wraps PriceComposablePreview in a composable invoke operator, so an instance is called like a
 * function.
 */
package app.presentation.util

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.PriceComposablePreview

class PricePreviewWrapper {
    @Composable
    operator fun invoke() {
        PriceComposablePreview()
    }
}

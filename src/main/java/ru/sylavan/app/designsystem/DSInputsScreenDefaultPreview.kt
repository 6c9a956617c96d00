/*
 * Renders the inputs screen with an empty trailing lambda, so back clicks do nothing.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.Composable

internal object DSInputsScreenDefaultPreview {
    @Composable
    operator fun invoke() {
        DSInputsScreen {}
    }
}

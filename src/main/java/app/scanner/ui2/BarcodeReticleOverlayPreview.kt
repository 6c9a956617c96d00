package app.scanner.ui2

import androidx.compose.runtime.Composable

/**
 * Обёртка для preview-функции BarcodeReticleOverlayPreview из BarcodeReticleOverlayKt.
 */
@Composable
internal fun BarcodeReticleOverlayPreview(changedFlags: Int) {
    // Calls the same-named preview of BarcodeReticleOverlay.kt, not this wrapper.
    ru.sylavan.app.presentation.scanner.widget.BarcodeReticleOverlayPreview()
}

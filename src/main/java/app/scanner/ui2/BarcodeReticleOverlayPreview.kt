package app.scanner.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags

/**
 * Обёртка для preview-функции BarcodeReticleOverlayPreview из BarcodeReticleOverlayKt.
 */
@Composable
internal fun BarcodeReticleOverlayPreview(changedFlags: Int) {
    // Forces bit 1 into the changed flags before calling the same-named function.
    app.scanner.ui2.BarcodeReticleOverlayPreview(updateChangedFlags(changedFlags or 1))
}

/*
 * Supplies a fixed ScannerScreenState: the scanner is FREEZING and the display is BarcodeNotFound.
 * There is no camera surface and no frozen frame, and the flashlight is off but reported as
 * supported.
 */
package ru.sylavan.app.presentation.scanner.main.ds

import androidx.camera.core.SurfaceRequest
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.sylavan.app.presentation.scanner.model.ScannerState

internal class ScannerErrorPreviewState : ScannerScreenState {
    override val scannerState = ScannerState.FREEZING
    override val display = ScannerDisplay.BarcodeNotFound
    /**
     * Starts at null and nothing in this class writes to it, so collectors only ever receive null.
     */
    override val surfaceRequestFlow: StateFlow<SurfaceRequest?> = MutableStateFlow<SurfaceRequest?>(null)
    override val frozenFrame: ImageBitmap? = null
    override val isFlashLightEnabled = false
    override val isFlashLightSupported = true
}

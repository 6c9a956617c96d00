/*
 * Supplies a fixed ScannerScreenState that shows the Camera display while the scanner is IDLE. It
 * has no surface request and no frozen frame, and the flashlight is off but available.
 */
package ru.sylavan.app.presentation.scanner.main.ds

import androidx.camera.core.SurfaceRequest
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.sylavan.app.presentation.scanner.model.ScannerState

internal class ScannerScreenPreviewState : ScannerScreenState {
    override val scannerState = ScannerState.IDLE
    override val display = ScannerDisplay.Camera
    /**
     * Typed as StateFlow so holders see it as read-only; it starts at null and no code here
     * changes it.
     */
    override val surfaceRequestFlow: StateFlow<SurfaceRequest?> = MutableStateFlow<SurfaceRequest?>(null)
    override val frozenFrame: ImageBitmap? = null
    override val isFlashLightEnabled = false
    override val isFlashLightSupported = true
}

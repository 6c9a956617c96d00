/*
 * Supplies a fixed ScannerScreenState that pairs the FREEZING scanner state with the
 * PermissionNeverAsk display. Every property is set once when the object is built and never
 * changes after that.
 */
package ru.sylavan.app.presentation.scanner.main.ds

import androidx.camera.core.SurfaceRequest
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.sylavan.app.presentation.scanner.model.ScannerState

internal class ScannerPermissionErrorPreviewState : ScannerScreenState {
    override val scannerState = ScannerState.FREEZING
    override val display = ScannerDisplay.PermissionNeverAsk
    /**
     * Exposed only as a read-only StateFlow that holds null, so no camera surface is ever offered.
     */
    override val surfaceRequestFlow: StateFlow<SurfaceRequest?> = MutableStateFlow<SurfaceRequest?>(null)
    override val frozenFrame: ImageBitmap? = null
    override val isFlashLightEnabled = false
    /**
     * Reported as supported even though the flashlight stays off and no surface exists.
     */
    override val isFlashLightSupported = true
}

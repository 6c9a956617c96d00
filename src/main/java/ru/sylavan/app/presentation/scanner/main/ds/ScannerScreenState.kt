/*
 * The values the scanner composable reads to render: camera surface requests, an optional frozen
 * frame, flashlight support and status, the scanner state and the current display.
 */
package ru.sylavan.app.presentation.scanner.main.ds

import androidx.camera.core.SurfaceRequest
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.flow.StateFlow
import ru.sylavan.app.presentation.scanner.model.ScannerState

interface ScannerScreenState {
    val surfaceRequestFlow: StateFlow<SurfaceRequest?>
    val frozenFrame: ImageBitmap?
    val isFlashLightSupported: Boolean
    val isFlashLightEnabled: Boolean
    val scannerState: ScannerState
    val display: ScannerDisplay
}

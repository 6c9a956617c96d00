/*
 * Handles one decoded camera frame: it skips the frame while scanning is paused, otherwise shows
 * it and routes the code to card-number or barcode handling.
 */
package ru.sylavan.app.presentation.scanner.main.ds

import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.CoroutineScope

internal class HandleImageProxyContinuation(
    private val viewModel: ScannerViewModelDS,
    private val frame: ImageBitmap,
    private val code: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (viewModel.isScannerPaused()) return
        viewModel.screenState.frame.value = frame

        if (viewModel.isCardNumberDetection) {
            viewModel.handleCardNumber(code)
        } else {
            viewModel.handleProductBarcode(code)
        }
    }
}

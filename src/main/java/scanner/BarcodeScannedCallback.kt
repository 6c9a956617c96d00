package scanner

import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.sylavan.app.presentation.scanner.main.ds.HandleImageProxyContinuation
import ru.sylavan.app.presentation.scanner.main.ds.ScannerViewModelDS

/**
 * Обрабатывает отсканированный штрихкод.
 *
 * Код:
 * - пустой или состоящий из пробелов barcodeValue → просто пропускаем;
 * - иначе запускаем [HandleImageProxyContinuation] в [viewModel] на главном диспетчере.
 */
class BarcodeScannedCallback(
    private val viewModel: ScannerViewModelDS,
    private val coroutineScope: ImageBitmap
) : (String) -> Unit {

    /**
     * Blank values such as an empty string or only spaces start no coroutine.
     */
    override fun invoke(barcodeValue: String) {
        if (!barcodeValue.isBlank()) {
            // Processing runs on the main dispatcher, so the continuation must not block.
            viewModel.launch(Dispatchers.Main) {
                HandleImageProxyContinuation(viewModel, coroutineScope, barcodeValue)(this)
            }
        }
    }
}

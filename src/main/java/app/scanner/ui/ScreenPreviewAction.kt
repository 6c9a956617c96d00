/*
 * Lets the data source's BarcodeScanResultScreenPreview be re-invoked as a (Composer, Int)
 * function; the incoming changed value is ignored, and the stored flags with their lowest bit set
 * pass through updateChangedFlags instead.
 */
package app.scanner.ui

import ru.sylavan.app.presentation.scanner.resultdialog.ds.BarcodeScanResultDialogDS
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ScreenPreviewAction(val dataSource: BarcodeScanResultDialogDS, val flags: Int) : (Composer, Int) -> Unit {

    // Restarts the preview with the stored flags marked as changed
    override fun invoke(
        composer: Composer,
        changed: Int,
    ): Unit = dataSource.BarcodeScanResultScreenPreview(
        composer,
        updateChangedFlags(flags or 1),
    )
}

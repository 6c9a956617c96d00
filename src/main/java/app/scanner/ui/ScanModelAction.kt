/*
 * A shared callback that ignores its picker model and selection flag and does nothing.
 */
package app.scanner.ui

import ru.sylavan.app.presentation.scanner.model.ScannedEntityPickerModel

object ScanModelAction : (ScannedEntityPickerModel, Boolean) -> Unit {
    override fun invoke(
        model: ScannedEntityPickerModel,
        selected: Boolean,
    ): Unit = Unit
}

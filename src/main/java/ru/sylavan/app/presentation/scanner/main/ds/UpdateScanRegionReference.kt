/*
 * Function object that passes width and height unchanged to the view model's scan region update.
 */
package ru.sylavan.app.presentation.scanner.main.ds

internal class UpdateScanRegionReference(private val viewModel: ScannerViewModelDS) : (Int, Int) -> Unit {
    override fun invoke(width: Int, height: Int) { viewModel.updateScanRegion(width, height) }
}

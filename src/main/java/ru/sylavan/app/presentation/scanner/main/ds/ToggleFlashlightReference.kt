/*
 * Function object that toggles the flashlight through the given view model.
 */
package ru.sylavan.app.presentation.scanner.main.ds

internal class ToggleFlashlightReference(private val viewModel: ScannerViewModelDS) : () -> Unit {
    override fun invoke() { viewModel.toggleFlashlight() }
}

/*
 * Wraps the intro view model's start-scan handler as a plain callback.
 */
package ru.sylavan.app.presentation.scanner.intro.ds

private class StartScanFunction(
    private val viewModel: ScannerIntroViewModelDS,
) : () -> Unit {
    override fun invoke() {
        viewModel.onStartScanClick()
    }
}

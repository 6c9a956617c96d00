/*
 * Resumes recognition in the fragment's view model, then logs a start_scanning scanner event.
 */
package ru.sylavan.app.presentation.scanner.main.ds

internal class StartScanningAction(private val fragment: ScannerFragmentDS) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.resumeRecognition()
        fragment.viewModel.trackScannerEvent("start_scanning")
    }
}

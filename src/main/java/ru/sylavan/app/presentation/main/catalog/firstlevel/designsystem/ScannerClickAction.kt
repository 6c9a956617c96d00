/*
 * No-argument action that first records the scanner click on the fragment's view model, then
 * navigates to the scanner destination.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

import ru.sylavan.app.designsystem.mvi.CommonNavigation

private class ScannerClickAction(
    private val fragment: FirstLevelFragmentDS,
    private val onNavigate: (CommonNavigation) -> Unit
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackOnScannerClick()
        onNavigate(FirstLevelNavigation.ToScanner)
    }
}

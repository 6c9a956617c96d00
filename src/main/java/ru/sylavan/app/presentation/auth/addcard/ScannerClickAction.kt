/*
 * Opens the scanner flow in card-number detection mode, passing this screen's id as the previous
 * screen.
 */
package ru.sylavan.app.presentation.auth.addcard

class ScannerClickAction(private val fragment: AddCardFragmentDS) : () -> Unit {
    override fun invoke() {
        fragment.appNavigator.navigateToScannerFlow(isCardNumberDetection = true, previousScreen = fragment.screenId)
    }
}

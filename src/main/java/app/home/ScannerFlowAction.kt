/*
 * Zero-argument action that opens the scanner flow through the fragment's navigator, passing the
 * fragment's screenId as the previous screen.
 */
package app.home

import ru.sylavan.app.presentation.main.general.home.HomeFragment

class ScannerFlowAction(
    @JvmField val fragment: HomeFragment
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(0), kotlin.jvm.functions.Function0<kotlin.Unit> {
    public override fun invoke() {
                val appNavigator = this.fragment.appNavigator
                appNavigator.navigateToScannerFlow(previousScreen = this.fragment.screenId)
            }

}

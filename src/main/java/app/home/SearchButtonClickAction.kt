/*
 * Search button handler that records the click, then opens the scanner flow with the fragment's
 * screenId as the previous screen.
 */
package app.home

import ru.sylavan.app.presentation.main.general.home.HomeFragment

class SearchButtonClickAction(
    @JvmField val fragment: HomeFragment
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(0), kotlin.jvm.functions.Function0<kotlin.Unit> {
    public override fun invoke() {
                this.fragment.viewModel.trackSearchButtonClick()
                this.fragment.appNavigator.navigateToScannerFlow(previousScreen = this.fragment.screenId)
            }

}

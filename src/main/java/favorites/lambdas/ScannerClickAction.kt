/*
 * On a scanner tap, records the click first and then opens the scanner flow, giving the fragment's
 * screen id as the previous screen.
 */
package favorites.lambdas

import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment

internal class ScannerClickAction(
    private val fragment: FavoritesMainFragment
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            viewModel.trackOnScannerClick()
            appNavigator.navigateToScannerFlow(
                previousScreen = this.screenId
            )
        }
    }
}

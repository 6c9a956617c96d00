/*
 * Handles the scanner end icon by recording the click, then requesting the scanner destination,
 * which carries no data, through the host's onNavigate callback.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.main.catalog.productlist.ds.ProductListNavigationContract

class ScannerNavigationLambda(
    private val fragment: AlreadyBoughtFragmentDS,
    private val onNavigate: (CommonNavigation) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.trackOnScannerClick()
        onNavigate(ProductListNavigationContract.FromProductListToScanner)
    }
}

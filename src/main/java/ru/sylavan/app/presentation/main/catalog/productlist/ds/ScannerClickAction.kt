/*
 * Logs a scanner click through the fragment's view model, then navigates to the scanner screen,
 * which takes no arguments.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class ScannerClickAction(
    private val productListFragment: ProductListFragmentDS,
    private val onNavigate: (CommonNavigation) -> Unit,
) : () -> Unit {
    override fun invoke() {
        productListFragment.viewModel.trackOnScannerClick()
        onNavigate(ProductListNavigationContract.FromProductListToScanner)
    }
}

/*
 * On a tap, records the scanner-click analytics event on the view model and then sends the scanner
 * destination to the injected navigate callback.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.main.catalog.productlist.ds.ProductListNavigationContract

/** Opens the scanner screen. */
internal class FilterButtonClickHandler(
    private val fragment: TallaRioListFragmentDS,
    private val navigate: (CommonNavigation) -> Unit
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackOnScannerClick()
        navigate(ProductListNavigationContract.FromProductListToScanner)
    }
}

/*
 * On a tap, tracks the filter click and navigates to the filter screen with the view model's
 * scopeId. The scopeId is read at tap time, so the screen opens for the list's current scope.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.main.catalog.productlist.ds.ProductListNavigationContract

/** Opens the filter screen. */
internal class SortButtonClickHandler(
    private val fragment: TallaRioListFragmentDS,
    private val navigate: (CommonNavigation) -> Unit
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackOnFilterClick()
        navigate(
            ProductListNavigationContract.FromProductListToFilter(
                fragment.viewModel.scopeId
            )
        )
    }
}

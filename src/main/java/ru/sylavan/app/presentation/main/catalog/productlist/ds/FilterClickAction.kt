/*
 * Logs a filter click through the fragment's view model. Then it navigates to the filter screen,
 * carrying that view model's scopeId.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class FilterClickAction(
    private val productListFragment: ProductListFragmentDS,
    private val onNavigate: (CommonNavigation) -> Unit,
) : () -> Unit {
    override fun invoke() {
        productListFragment.viewModel.trackOnFilterClick()
        onNavigate(
            ProductListNavigationContract.FromProductListToFilter(
                productListFragment.viewModel.scopeId,
            ),
        )
    }
}

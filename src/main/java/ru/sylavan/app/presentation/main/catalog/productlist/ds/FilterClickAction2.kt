/*
 * Handles the filter button on the toolbar used when the parameters are not SearchParameters: it
 * tracks the tap, then navigates to the filter screen with the view model's scopeId.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal class FilterClickAction2(
    private val fragment: ProductListFragmentDS,
    private val navigator: (CommonNavigation) -> Unit,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackOnFilterClick()
        navigator(ProductListNavigationContract.FromProductListToFilter(scopeId = fragment.viewModel.scopeId))
    }
}

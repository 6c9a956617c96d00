/*
 * Handles the filter button by recording the click, then requesting the filter screen with the
 * view model's scopeId.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.main.catalog.productlist.ds.ProductListNavigationContract

class FilterNavigationLambda(
    private val fragment: AlreadyBoughtFragmentDS,
    private val onNavigate: (CommonNavigation) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.trackOnFilterClick()
        val navData = ProductListNavigationContract.FromProductListToFilter(
            fragment.viewModel.scopeId
        )
        onNavigate(navData)
    }
}

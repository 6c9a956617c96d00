/*
 * On a tap, tracks the search input click on the view model and navigates to search. The search
 * mode is read from the view model at tap time, so the destination carries the current mode and
 * not a mode captured at construction.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.main.catalog.productlist.ds.ProductListNavigationContract

/** Opens search input: analytics + navigation to search with current mode. */
internal class SearchBarClickHandler(
    private val fragment: TallaRioListFragmentDS,
    private val navigate: (CommonNavigation) -> Unit
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackOnSearchInputClick()
        navigate(
            ProductListNavigationContract.FromProductListToSearch(
                fragment.viewModel.getSearchMode()
            )
        )
    }
}

/*
 * Logs a search-field click. Then it opens the search screen in the mode that the view model's
 * getSearchMode returns at the moment of the click.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class SearchInputClickAction(
    private val productListFragment: ProductListFragmentDS,
    private val onNavigate: (CommonNavigation) -> Unit,
) : () -> Unit {
    override fun invoke() {
        productListFragment.viewModel.trackOnSearchInputClick()
        onNavigate(
            ProductListNavigationContract.FromProductListToSearch(
                productListFragment.viewModel.getSearchMode(),
            ),
        )
    }
}

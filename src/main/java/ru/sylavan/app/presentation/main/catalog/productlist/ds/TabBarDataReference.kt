package ru.sylavan.app.presentation.main.catalog.productlist.ds

/**
 * Requests the tab bar data from [ProductListViewModelDS.getTabBarData].
 */
class TabBarDataReference(
    private val viewModel: ProductListViewModelDS,
) : () -> Unit {
    override fun invoke() {
        // This takes no arguments; the view model fetches and stores the tab bar data.
        viewModel.getTabBarData()
    }
}

/*
 * Wraps the view model's tab bar data request as a no-argument function object that holds only the
 * view model.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

/**
 * Requests tab bar data.
 */
internal class GetTabBarDataAction(
    private val viewModel: TallaRioListViewModelDS
) : () -> Unit {
    override fun invoke() {
        viewModel.getTabBarData()
    }
}

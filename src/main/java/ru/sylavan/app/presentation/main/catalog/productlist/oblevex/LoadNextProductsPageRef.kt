/*
 * Exposes loadNextProductsPage as a no-argument function; each call asks the view model for the
 * next page.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

internal class LoadNextProductsPageRef(
    private val viewModel: OblevexViewModelDS
) : Function0<Unit> {
    override fun invoke() {
        viewModel.loadNextProductsPage()
    }
}

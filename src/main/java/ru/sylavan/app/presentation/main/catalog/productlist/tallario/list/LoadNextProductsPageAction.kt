package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

/**
 * Loads the next page of products.
 */
internal class LoadNextProductsPageAction(
    private val viewModel: TallaRioListViewModelDS
) : () -> Unit {
    override fun invoke() {
        // Fires on each invocation; the view model receives every call.
        viewModel.loadNextProductsPage()
    }
}

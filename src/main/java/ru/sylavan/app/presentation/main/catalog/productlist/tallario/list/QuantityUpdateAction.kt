package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

/** Updates the quantity and refreshes sequentially through the view model. */
internal class QuantityUpdateAction(
    private val viewModel: TallaRioListViewModelDS
) : (String) -> Unit {
    override fun invoke(productId: String) {
        // The product id is passed through unchanged; the view model does the update and the
        // refresh.
        viewModel.updateQuantityAndRefreshSequentially(productId)
    }
}

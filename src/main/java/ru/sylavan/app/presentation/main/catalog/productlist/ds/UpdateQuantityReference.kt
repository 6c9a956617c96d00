/*
 * Quantity-change handler that forwards the product id to the view model's sequential
 * update-and-refresh.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

/**
 * Product-card quantity change -> [ProductListViewModelDS.updateQuantityAndRefreshSequentially].
 */
class UpdateQuantityReference(
    private val viewModel: ProductListViewModelDS,
) : (String) -> Unit {
    override fun invoke(productId: String) {
        // The id is passed unchanged.
        viewModel.updateQuantityAndRefreshSequentially(productId)
    }
}

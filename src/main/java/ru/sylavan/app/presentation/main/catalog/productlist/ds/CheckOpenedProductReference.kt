/*
 * Each invoke asks the held view model to check the opened product.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

/**
 * Forwards to [ProductListViewModelDS.checkOpenedProduct].
 */
class CheckOpenedProductReference(
    private val viewModel: ProductListViewModelDS,
) : () -> Unit {
    override fun invoke() {
        viewModel.checkOpenedProduct()
    }
}

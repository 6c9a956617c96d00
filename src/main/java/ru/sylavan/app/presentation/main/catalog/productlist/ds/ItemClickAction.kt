/*
 * Binds one product to a deferred no-argument action that passes it to the view model's
 * onItemClick.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

internal class ItemClickAction(
    private val fragment: ProductListFragmentDS,
    private val product: ProductEntity,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onItemClick(product)
    }
}

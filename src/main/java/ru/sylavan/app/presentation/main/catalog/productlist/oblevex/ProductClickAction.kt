/*
 * Binds one product to a no-argument callback that reports a click on that product to the view
 * model.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

class ProductClickAction(
    private val fragment: OblevexFragmentDS,
    private val product: ProductEntity
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onItemClick(product)
    }

}

/*
 * Opens one product by passing it to the view model's onItemClick, and each instance is bound to a
 * single product.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

// Adapter for Function0
class ProductClickAction(private val fragment: TallaRioListFragmentDS, private val product: ProductEntity) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.onItemClick(product)
    }
}

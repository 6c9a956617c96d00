/*
 * Flips the favorite state of the main product card through the view model by requesting the
 * opposite of the current flag.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

class ToggleFavoriteHandler(
    private val fragment: ProductFragmentDS
) : Function1<ProductEntity?, Unit> {
    override fun invoke(product: ProductEntity?) {
        // A null product does nothing. A null isFavorite counts as not favorite and leads to true.
        product?.let { product ->
            if (product.isFavorite == true) {
                fragment.viewModel.updateProductFavorite(product, false, isMainProductCard = true)
            } else {
                fragment.viewModel.updateProductFavorite(product, true, isMainProductCard = true)
            }
        }
    }
}

package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

class ToggleFavoriteHandler(
    private val fragment: ProductFragmentDS
) : Function1<ProductEntity?, Unit> {
    override fun invoke(p1: ProductEntity?) {
        // A null product does nothing; otherwise the favorite state is flipped, and a null
        // isFavorite is treated as false.
        p1?.let { p1 ->
            if (p1.isFavorite == true) {
                fragment.viewModel.updateProductFavorite(p1, false, isMainProductCard = true)
            } else {
                fragment.viewModel.updateProductFavorite(p1, true, isMainProductCard = true)
            }
        }
    }
}

/*
 * Ignores the received string and clears the product waiting to be favourited after authorization.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

class FavouriteAuthCallback(private val fragment: OblevexFragmentDS) : (String) -> Unit {
    override fun invoke(value: String) {
        fragment.viewModel.productIsNeedAddedToFavouriteAfterAuthorize = null
    }
}

/*
 * Clears the product queued to be added to favourites after authorization; the string argument is
 * ignored.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

internal class FavouriteAuthHandler(
    private val fragment: ProductListFragmentDS,
) : (String) -> Unit {

    override fun invoke(it: String) {
        fragment.viewModel.productIsNeedAddedToFavouriteAfterAuthorize = null
    }
}

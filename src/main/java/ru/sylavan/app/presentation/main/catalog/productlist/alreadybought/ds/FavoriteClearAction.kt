/*
 * On sheet cancel, forgets the product queued to be favorited after authorization.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

class FavoriteClearAction(
    private val fragment: AlreadyBoughtFragmentDS
) : (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.viewModel.productIsNeedAddedToFavouriteAfterAuthorize = null
    }
}

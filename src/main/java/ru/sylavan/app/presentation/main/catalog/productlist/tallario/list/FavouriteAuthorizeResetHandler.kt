/*
 * Clears the product waiting to be added to favourites after authorization; the String argument is
 * ignored.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

// Adapter for Function1
class FavouriteAuthorizeResetHandler(private val fragment: TallaRioListFragmentDS) : Function1<String, Unit> {
    override fun invoke(value: String) {
        fragment.viewModel.productIsNeedAddedToFavouriteAfterAuthorize = null
    }
}

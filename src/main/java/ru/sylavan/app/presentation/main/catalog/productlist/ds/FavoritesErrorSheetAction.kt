/*
 * Shows the favorites error sheet with EmptyUnitAction, the login handler, and two handlers that
 * each clear the product waiting to be favourited after authorization.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import ru.sylavan.app.presentation.favorites.FavoritesErrorBottomSheetFragment

internal class FavoritesErrorSheetAction(
    private val fragment: ProductListFragmentDS,
) : () -> Unit {
    override fun invoke() {
        FavoritesErrorBottomSheetFragment.show(
            fragment.childFragmentManager,
            EmptyUnitAction,
            AuthAlertHandler(fragment),
            FavouriteDismissHandler(fragment),
            FavouriteAuthHandler(fragment),
        )
    }
}

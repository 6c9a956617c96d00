/*
 * Shows the favourites error bottom sheet, passing NoOpAction, LoginButtonHandler,
 * FavoritesErrorDismissHandler and FavouriteAuthorizeResetHandler in that order.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import ru.sylavan.app.presentation.favorites.FavoritesErrorBottomSheetFragment

// Shows the favorites error sheet
class FavoritesErrorSheetAction(private val fragment: TallaRioListFragmentDS) : Function0<Unit> {
    override fun invoke() {
        // Each call builds new handlers bound to this fragment.
        FavoritesErrorBottomSheetFragment.show(
            fragment.childFragmentManager,
            NoOpAction,
            LoginButtonHandler(fragment),
            FavoritesErrorDismissHandler(fragment),
            FavouriteAuthorizeResetHandler(fragment)
        )
    }
}

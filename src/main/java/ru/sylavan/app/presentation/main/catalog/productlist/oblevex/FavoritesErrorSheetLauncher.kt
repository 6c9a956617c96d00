/*
 * Opens the favourites error bottom sheet with EmptyCallback as its first callback, plus login,
 * dismissal and string-result handlers, all bound to this fragment.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import ru.sylavan.app.presentation.favorites.FavoritesErrorBottomSheetFragment

class FavoritesErrorSheetLauncher(
    private val fragment: OblevexFragmentDS
) : () -> Unit {
    override fun invoke() {
        FavoritesErrorBottomSheetFragment.show(
            fragment.childFragmentManager, EmptyCallback,
            LoginButtonHandler(fragment),
            FavouriteAuthDismissHandler(fragment),
            FavouriteAuthCallback(fragment)
        )
    }

}

package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import ru.sylavan.app.presentation.favorites.FavoritesErrorBottomSheetFragment

/**
 * Shows the favorites error sheet, wiring login, dismiss and clear to the fragment; copy to
 * clipboard does nothing.
 */
class ErrorSheetAction(
    private val fragment: AlreadyBoughtFragmentDS
) : () -> Unit {
    override fun invoke() {
        FavoritesErrorBottomSheetFragment.show(
            manager = fragment.childFragmentManager,
            onCopyToClipBoard = EmptyLambdaAction,
            onAuthClick = LoginSheetAction(fragment),
            onDismiss = FavoriteDismissAction(fragment),
            onClear = FavoriteClearAction(fragment),
        )
    }
}

/*
 * Opens the favorites error bottom sheet and wires its buttons: refresh does nothing, reset
 * preferences starts login, and both dismiss and cancel drop the product pending favorite after
 * authorization.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import ru.sylavan.app.presentation.favorites.FavoritesErrorBottomSheetFragment

class ErrorSheetAction(
    private val fragment: AlreadyBoughtFragmentDS
) : () -> Unit {
    override fun invoke() {
        FavoritesErrorBottomSheetFragment.show(
            fragmentManager = fragment.childFragmentManager,
            doOnRefreshClick = EmptyLambdaAction,
            doOnResetPreferences = LoginSheetAction(fragment),
            doOnDismiss = FavoriteDismissAction(fragment),
            doOnCancel = FavoriteClearAction(fragment),
        )
    }
}

/*
 * Shows the favorites error bottom sheet in the fragment's child fragment manager; the Void?
 * argument is ignored.
 */
package favorites.lambdas

import ru.sylavan.app.presentation.favorites.FavoritesErrorBottomSheetFragment
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment

internal class ErrorSheetAction(
    private val fragment: FavoritesMainFragment
) : (Void?) -> Unit {
    override fun invoke(void: Void?) {
        with(fragment) {
            // Refresh and reset are bound references to fragment methods, so the sheet calls back
            // into this fragment; dismissal goes through DismissSheetAction.
            FavoritesErrorBottomSheetFragment.show(
                fragmentManager = childFragmentManager,
                doOnRefreshClick = ::refreshAllFavoritesList,
                doOnResetPreferences = ::syncAddressAndUpdate,
                doOnDismiss = DismissSheetAction,
            )
        }
    }
}

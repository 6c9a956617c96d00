package app.home

import ru.sylavan.app.presentation.favorites.FavoritesErrorBottomSheetFragment
import ru.sylavan.app.presentation.main.general.home.HomeFragment

/**
 * The `ShowFavoritesErrorAction` class is responsible for displaying the favorites error bottom sheet to the user
 *
 * @param fragment A reference to the `HomeFragment` instance to use to display the bottom sheet
 */
class ShowFavoritesErrorAction(private val fragment: HomeFragment) : (Void?) -> Unit {

    override fun invoke(value: Void?) {
        // Retry, login and dismiss handlers all use the home fragment, so the sheet must be shown
        // while that fragment is attached.
        FavoritesErrorBottomSheetFragment.show(
            fragment.childFragmentManager,
            FavoritesRetryAction(fragment),
            HomeCallback(fragment, 0),
            DismissBottomSheetAction
        )
    }
}

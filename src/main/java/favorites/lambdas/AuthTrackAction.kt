/*
 * Performs the same authorization navigation from favorites, then reports it through the view
 * model; GoToAuthAlertAction uses it as the alert's OK result.
 */
package favorites.lambdas

import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment

internal class AuthTrackAction(
    private val fragment: FavoritesMainFragment
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            appNavigator.navigateToAuthFlow(
                screenNameEvent = EcomScreen.FAVOURITES,
            )
            // Tracking runs only after the navigation call returns, so an exception from
            // navigation skips it.
            viewModel.trackNavigateToAuth()
        }
    }
}

package favorites.lambdas

import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment

/**
 * Opens the auth flow from favorites without restarting the other tabs.
 */
internal class AuthFlowAction(
    private val fragment: FavoritesMainFragment
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            // Marks the login as fresh and tied to favorites so the flow knows its origin.
            appNavigator.navigateToAuthFlow(
                restartWithOtherTabs = false,
                isFavorite = true,
                isFreshLogin = true,
                fromScreen = EcomScreen.FAVOURITES,
            )
        }
    }
}

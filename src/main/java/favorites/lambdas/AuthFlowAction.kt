/*
 * A no-argument callback that sends the user from the favorites fragment into the authorization
 * flow through the fragment's navigator, and does nothing else.
 */
package favorites.lambdas

import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment

internal class AuthFlowAction(
    private val fragment: FavoritesMainFragment
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            // The flow is told it starts from favorites.
            appNavigator.navigateToAuthFlow(
                screenNameEvent = EcomScreen.FAVOURITES,
            )
        }
    }
}

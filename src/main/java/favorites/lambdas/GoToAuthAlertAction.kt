/*
 * Shows the go-to-auth alert in the fragment's child fragment manager; confirming the alert runs
 * AuthTrackAction, which navigates to authorization and then tracks that navigation.
 */
package favorites.lambdas

import ru.sylavan.app.presentation.auth.sso.goToAuthAlert
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment

internal class GoToAuthAlertAction(
    private val fragment: FavoritesMainFragment
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            goToAuthAlert(
                fragmentManager = childFragmentManager,
                onOkResult = AuthTrackAction(fragment)
            )
        }
    }
}

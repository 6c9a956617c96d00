package app.home

import ru.sylavan.app.presentation.main.general.home.HomeFragment

/**
 * Calls [DeepLinkNavigator.navigateToAuthFlow] to navigate to the authorization flow
 * It is passed as an argument to [goToAuthAlert]
 *
 * @param fragment [HomeFragment]
 */
class NavigateToAuthFlowAction(private val fragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        // The screen id is passed so the auth flow can return to this screen; the flow shows its
        // close button.
        fragment.appNavigator.navigateToAuthFlow(
            false,
            false,
            true,
            true,
            fragment.screenId
        )
    }
}

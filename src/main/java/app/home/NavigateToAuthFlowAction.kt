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
        // The screen id is passed with returnToScreen set, so the auth flow can return to this
        // screen; closeCurrent closes the current screen first.
        fragment.appNavigator.navigateToAuthFlow(
            false,
            closeCurrent = true,
            returnToScreen = true,
            screenId = fragment.screenId
        )
    }
}

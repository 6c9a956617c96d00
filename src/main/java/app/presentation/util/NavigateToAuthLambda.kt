package app.presentation.util

import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.auth.AuthDestination

class NavigateToAuthLambda(val appActivity: AppActivity) : () -> Unit {
    override fun invoke() {
        // Opens the auth flow at its main destination, passing true as the final flag.
        appActivity.navigator.navigateToAuthFlow(false, false, false, false, null, null, AuthDestination.MAIN, true)
    }
}

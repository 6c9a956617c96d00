package app.presentation.util

import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.auth.AuthDestination

class NavigateToAuthLambda(val appActivity: AppActivity) : () -> Unit {
    override fun invoke() {
        // Opens the auth flow at its main destination; closing it selects the main tab.
        appActivity.navigator.navigateToAuthFlow(
            allowGuestLogin = false,
            authDestination = AuthDestination.MAIN,
            isMainSelectedOnAbort = true,
        )
    }
}

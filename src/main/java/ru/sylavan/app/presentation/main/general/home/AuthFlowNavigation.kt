/*
 * Callback that asks the home fragment's navigator to open the MAIN auth destination, with guest
 * login and quick registration both disabled and the fragment's screenId as the screen event.
 */
package ru.sylavan.app.presentation.main.general.home

import ru.sylavan.app.extension.defaultNavOptions

class AuthFlowNavigation(
    private val fragment: HomeFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.appNavigator.navigateToAuthFlow(
            allowGuestLogin = false,
            isQuickRegistration = false,
            screenNameEvent = fragment.screenId,
            navOptions = defaultNavOptions(),
            authDestination = ru.sylavan.app.presentation.auth.AuthDestination.MAIN
        )
    }
}

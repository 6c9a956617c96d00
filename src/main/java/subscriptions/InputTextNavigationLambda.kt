/*
 * Wraps a given string in CommonNavigation.HandleUrlOrDeeplink and passes it to the navigation
 * handler, unchanged and unchecked.
 */
package subscriptions

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class InputTextNavigationLambda(val navigationHandler: (CommonNavigation) -> Unit) :
    (String) -> Unit {
    override fun invoke(navigationUrl: String) {
        navigationHandler(CommonNavigation.HandleUrlOrDeeplink(navigationUrl))
    }
}

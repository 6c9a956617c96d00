/*
 * Wraps the given string in CommonNavigation.HandleUrlOrDeeplink and hands it to the navigation
 * handler as is.
 */
package subscriptions

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class SearchTextNavigationLambda(val navigationHandler: (CommonNavigation) -> Unit) :
    (String) -> Unit {
    override fun invoke(navigationTo: String) {
        navigationHandler(CommonNavigation.HandleUrlOrDeeplink(navigationTo))
    }
}

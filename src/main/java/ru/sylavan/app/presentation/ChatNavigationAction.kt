/*
 * A callable action that opens the chat through the deep-link navigator, but only when
 * canNavigateToChat accepts the given screen and nav controller.
 */
package ru.sylavan.app.presentation

import androidx.navigation.NavController
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.navigation.DeepLinkNavigator

internal class ChatNavigationAction(
    private val screen: EcomScreen?,
    private val navController: NavController,
    private val navigator: DeepLinkNavigator
) : () -> Unit {

    override fun invoke() {
        if (canNavigateToChat(screen, navController)) {
            navigator.navigateToChat(screen, true)
        }
    }
}

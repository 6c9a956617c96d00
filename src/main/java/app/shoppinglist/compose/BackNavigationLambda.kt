package app.shoppinglist.compose

import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * Navigates back through the navigation callback passed into ShoppingListsScreen().
 */
class BackNavigationLambda(
    val onNavigate: (CommonNavigation) -> Unit,
) : () -> Unit {
    /**
     * Sends CommonNavigation.Back.
     */
    override fun invoke() {
        // Always sends Back, whatever the screen state.
        onNavigate(CommonNavigation.Back)
    }
}

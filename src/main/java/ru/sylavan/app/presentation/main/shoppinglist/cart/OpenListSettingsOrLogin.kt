/*
 * Routes the settings tap by login status: a logged-in user goes to list settings, and a guest
 * gets the enter-app message.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import androidx.compose.runtime.State
import androidx.navigation.fragment.findNavController

// Open the settings for the current list, or prompt login for guests.
private class OpenListSettingsOrLogin(
    private val screen: ShoppingListMainFragmentDS,
    private val listState: State<ShoppingListContract.UiState>,
) : () -> Unit {
    override fun invoke() {
        if (screen.viewModel.isUserLoggedIn()) {
            // The list data is read from the state at call time, and when it is null the tap does
            // nothing, with no message shown.
            listState.value.listData?.let { loggedInListData ->
                screen.shoppingListNavigator.navigateToShoppingListSettings(
                    screen.findNavController(),
                    loggedInListData,
                )
            }
        } else {
            screen.showEnterAppMessage()
        }
    }
}

/*
 * Checks login on each call: a logged-in user is sent to the shopping lists through the fragment's
 * nav controller, and a guest gets the enter-app message.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import androidx.navigation.fragment.findNavController

// Open the shopping lists, or prompt login for guests.
private class OpenShoppingListsOrLogin(
    private val screen: ShoppingListMainFragmentDS,
) : () -> Unit {
    override fun invoke() {
        if (screen.viewModel.isUserLoggedIn()) {
            screen.shoppingListNavigator.navigateToShoppingLists(screen.findNavController())
        } else {
            screen.showEnterAppMessage()
        }
    }
}

package ru.sylavan.app.presentation.main.shoppinglist.cart

import navigation.navigationHost

// Open the shopping lists, or prompt login for guests.
private class OpenShoppingListsOrLogin(
    private val screen: ShoppingListMainFragmentDS,
) : () -> Unit {
    /**
     * Guests get the enter-app message instead of navigation.
     */
    override fun invoke() {
        if (screen.viewModel.isUserLoggedIn()) {
            screen.shoppingListNavigator.navigateToShoppingLists(screen.navigationHost())
        } else {
            screen.showEnterAppMessage()
        }
    }
}

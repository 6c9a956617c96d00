/*
 * Delegates to the screen's app navigator, passing its screen id and false for registration, login
 * and pop-up flags.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

// Open the authorization flow.
private class NavigateToAuthFlow(
    private val screen: ShoppingListMainFragmentDS,
) : () -> Unit {
    override fun invoke() = screen.appNavigator.navigateToAuthFlow(
        withRegistration = false,
        withLogin = false,
        screenId = screen.screenId,
        popUpCurrent = false
    )
}

/*
 * Callable that sends the cart fragment's navigator into the auth flow, using the fragment's
 * screen id as the source.
 */
package app.cart.screen

import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.CartFragmentDS

class AuthFlowNavigation(
    private val fragment: CartFragmentDS,
) : () -> Unit {
    override fun invoke() {
        fragment.appNavigator.navigateToAuthFlow(
            false,
            source = fragment.getScreenId(),
            isPreloginPinCodeNecessary = true,
            shouldReturnBack = true,
        )
    }
}

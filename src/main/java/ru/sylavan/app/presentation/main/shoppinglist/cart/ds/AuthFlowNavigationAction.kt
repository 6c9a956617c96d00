/*
 * Opens the auth flow from the cart, with the fragment's screen id as the origin and the map,
 * address-save and shop flags set.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

class AuthFlowNavigationAction(
    val fragment: CartFragmentDS
) : () -> Unit {
    override fun invoke() {
        fragment.appNavigator.navigateToAuthFlow(
            false,
            addressShowOnMap = true,
            addressSave = true,
            isFromShop = true,
            from = fragment.screenId
        )
    }
}

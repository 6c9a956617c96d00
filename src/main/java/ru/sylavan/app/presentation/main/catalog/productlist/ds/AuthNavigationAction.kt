/*
 * Starts the auth flow from this screen, passing fixed positional flags, the fragment's screenId,
 * no auth destination and isMainSelectedOnAbort set to false.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

internal class AuthNavigationAction(
    private val fragment: ProductListFragmentDS,
) : () -> Unit {
    override fun invoke() {
        fragment.appNavigator.navigateToAuthFlow(
            false,
            false,
            true,
            true,
            fragment.screenId,
            authDestination = null,
            isMainSelectedOnAbort = false
        )
    }
}

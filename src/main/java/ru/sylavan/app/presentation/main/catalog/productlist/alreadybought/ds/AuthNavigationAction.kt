/*
 * Opens the auth flow with fixed flags and the fragment's screen id, as the login alert's OK
 * result.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

class AuthNavigationAction(
    private val fragment: AlreadyBoughtFragmentDS,
) : () -> Unit {
    override fun invoke() {
        fragment.appNavigator.navigateToAuthFlow(
            false,
            false,
            true,
            true,
            fragment.screenId,
        )
    }
}

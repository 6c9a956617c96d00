package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

// Opens the auth flow for the current screen
class AuthFlowNavigation(private val fragment: TallaRioListFragmentDS) : Function0<Unit> {
    override fun invoke() {
        // The fragment's screenId is passed as the previous screen of the auth flow.
        fragment.appNavigator.navigateToAuthFlow(
            false,
            false,
            true,
            true,
            fragment.screenId
        )
    }
}

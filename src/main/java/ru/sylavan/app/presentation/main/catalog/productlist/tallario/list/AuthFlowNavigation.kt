package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

// Opens the auth flow for the current screen
class AuthFlowNavigation(private val fragment: TallaRioListFragmentDS) : Function0<Unit> {
    override fun invoke() {
        // The fragment's screenId is passed as the nested graph, so the auth flow returns into
        // this screen's navigation graph.
        fragment.appNavigator.navigateToAuthFlow(
            authBtnMain = false,
            isTabVisited = true,
            isForceNavigateToTab = true,
            nestedNavGraphId = fragment.screenId
        )
    }
}

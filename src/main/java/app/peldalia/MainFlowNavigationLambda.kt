package app.peldalia

import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment

class MainFlowNavigationLambda(private val fragment: PeldaLiaFragment) : Function1<Void?, Unit> {
    override fun invoke(ignored: Void?) {
        // Opens the main flow with the card flag false and the default navigation options.
        fragment.appNavigator.navigateToMainFlow(
            false,
            fragment.screenId
        )
    }

}

package app.peldalia

import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment

class MainFlowNavigationLambda(private val fragment: PeldaLiaFragment) : Function1<Void?, Unit> {
    override fun invoke(p0: Void?) {
        // Opens the main flow with false and null for the flag and the last argument.
        fragment.appNavigator.navigateToMainFlow(
            false,
            fragment.screenId,
            null
        )
    }

}

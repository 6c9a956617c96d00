/*
 * Back handler for the quick-registration screen: clears the review user state and the token, then
 * leaves auth by one of two navigator routes.
 */
package app.auth.quickregistration

import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.auth.AuthDestination
import ru.sylavan.app.presentation.auth.AuthFlowFragment
import ru.sylavan.app.presentation.auth.solmetec.qiuck.QuickRegistrationFragmentDS

class QuickRegistrationBackAction(
    private val screen: QuickRegistrationFragmentDS,
) : () -> Unit {
    override fun invoke() {
        with(screen) {
            reviewViewModel.clearUserState()
            viewModel.clearToken()
            // A parent that is not an AuthFlowFragment, or one with another destination, falls
            // through to backFromAuth.
            if ((parentFragment as? AuthFlowFragment)?.destination == AuthDestination.MAIN) {
                // The first parameter keeps its default value
                authNavigator.fromAuthToMain(previousScreen = screenId, appActivity = activity as? AppActivity)
            } else {
                authNavigator.backFromAuth()
            }
        }
    }
}

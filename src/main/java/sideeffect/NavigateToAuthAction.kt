/*
 * Invoking it sends the fragment's navigator to the auth flow, passing false.
 */
package sideeffect

import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS

class NavigateToAuthAction(private val fragment: BaseComposeFragmentDS) : () -> Unit {
    override fun invoke() {
        fragment.appNavigator.navigateToAuthFlow(false)
    }
}

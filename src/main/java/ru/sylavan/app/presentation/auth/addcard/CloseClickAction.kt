/*
 * Handles a tap on the close icon. It logs the tap for this screen first, then sends false to the
 * view model's _closeNavigation from the fragment's composition scope.
 */
package ru.sylavan.app.presentation.auth.addcard

import kotlinx.coroutines.launch
import ru.sylavan.app.domain.analytics.trackXCloseNavigationClick

class CloseClickAction(private val fragment: AddCardFragmentDS) : () -> Unit {
    override fun invoke() {
        fragment.analyticsInteractor.trackXCloseNavigationClick(fragment.screenId)
        fragment.compositionScope.launch {
            fragment.viewModel._closeNavigation.send(false)
        }
    }
}

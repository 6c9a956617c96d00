/*
 * Handles skip: logs it through the view model, then sends false to _closeNavigation, the same
 * close path CloseClickAction uses.
 */
package ru.sylavan.app.presentation.auth.addcard

import kotlinx.coroutines.launch

class SkipClickAction(private val fragment: AddCardFragmentDS) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackSkipClick(fragment.screenId)
        fragment.compositionScope.launch {
            fragment.viewModel._closeNavigation.send(false)
        }
    }
}

/*
 * A no-argument click handler that sends the auth-flow navigation to the given callback.
 */
package ru.sylavan.app.presentation.main.more.sections

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class MoreAuthOpenAction(
    private val onNavigate: (CommonNavigation) -> Unit
) : () -> Unit {
    override fun invoke() {
        onNavigate(CommonNavigation.ToAuthFlow)
    }
}

/*
 * Wraps a navigation callback as an action with no arguments that always asks for
 * CommonNavigation.Back.
 */
package ru.sylavan.app.presentation.messages.list.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class NavigateBackAction(
    private val onNavigate: (CommonNavigation) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onNavigate(CommonNavigation.Back)
    }
}

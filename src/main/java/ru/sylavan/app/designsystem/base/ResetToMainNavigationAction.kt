/*
 * Wraps a navigation callback as an action that sends the reset-to-main event on every call.
 */
package ru.sylavan.app.designsystem.base

import ru.sylavan.app.designsystem.mvi.CommonNavigation

/** Обработчик сброса к главному экрану. */
class ResetToMainNavigationAction(
    private val onNavigate: (CommonNavigation) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNavigate(CommonNavigation.ToMainWithReset)
    }
}

/*
 * Wraps a navigation callback as a no-argument function that emits CommonNavigation.Back.
 */
package ru.sylavan.app.presentation.auth.solmetec.step3

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class BackNavigationAction(
    private val onNavigation: (CommonNavigation) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNavigation(CommonNavigation.Back)
    }
}

/*
 * A no-argument callback that sends CommonNavigation.Back to the navigation handler given at
 * construction.
 */
package ru.sylavan.app.presentation.messages.detailed.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class BackNavigationAction(
    private val onNavigate: (CommonNavigation) -> Unit
) : () -> Unit {
    override fun invoke() {
        onNavigate(CommonNavigation.Back)
    }
}

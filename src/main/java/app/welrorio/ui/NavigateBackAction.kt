/*
 * Wraps a navigation callback as a no-argument action that sends CommonNavigation.Back.
 */
package app.welrorio.ui

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class NavigateBackAction(
    private val onNavigate: (CommonNavigation) -> Unit
) : Function0<Unit> {
    override fun invoke() = onNavigate(CommonNavigation.Back)
}

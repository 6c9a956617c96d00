/*
 * Callback object whose every invocation sends CommonNavigation.Back to the navigation handler it
 * holds.
 */
package app.promocode.ui

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class BackNavigationAction(
    val onNavigate: (CommonNavigation) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onNavigate(CommonNavigation.Back)
    }
}

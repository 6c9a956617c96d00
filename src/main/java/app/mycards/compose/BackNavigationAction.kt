/*
 * Adapts a navigation handler into a no-argument callback that always sends CommonNavigation.Back.
 */
package app.mycards.compose

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class BackNavigationAction(val onNavigate: (
    CommonNavigation
) -> Unit) : () -> Unit {
    override fun invoke() {
        this.onNavigate(CommonNavigation.Back)
    }
}

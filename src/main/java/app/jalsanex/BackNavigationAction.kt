/*
 * Click callback that sends CommonNavigation.Back through the supplied navigation handler.
 */
package app.jalsanex

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class BackNavigationAction(
    private val onNavigate: (CommonNavigation) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNavigate(CommonNavigation.Back)
    }
}

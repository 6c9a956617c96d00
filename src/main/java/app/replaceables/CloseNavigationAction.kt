/*
 * A no-argument action that sends a new CommonNavigation.Close to onNavigate on each call.
 */
package app.replaceables

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class CloseNavigationAction(
    private val onNavigate: (CommonNavigation) -> Unit
) : () -> Unit {

    override fun invoke() {
        onNavigate(CommonNavigation.Close())
    }
}

/*
 * Turns a navigation callback into a no-argument action that always sends CommonNavigation.Back.
 */
package scanner

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class BackNavigationAction(
    private val onNavigate: (CommonNavigation) -> Unit
) : () -> Unit {
    override fun invoke() =
        onNavigate.invoke(CommonNavigation.Back)
}

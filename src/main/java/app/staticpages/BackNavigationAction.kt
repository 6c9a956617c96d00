/*
 * Adapts a navigation handler into a no-argument action that always requests
 * CommonNavigation.Back.
 */
package app.staticpages

import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * Action for back navigation
 */
class BackNavigationAction(
    private val onNavigate: (CommonNavigation) -> Unit
) : () -> Unit {
    override fun invoke() {
        onNavigate(CommonNavigation.Back)
    }
}

/*
 * Zero-argument callback that sends CommonNavigation.Back to the navigation handler it wraps.
 */
package app.stores.support

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class BackNavigationAction(private val onNavigate: (CommonNavigation) -> Unit) : () -> Unit {
    override fun invoke() {
        onNavigate(CommonNavigation.Back)
    }
}

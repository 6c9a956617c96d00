/*
 * Shared navigation callback that accepts any CommonNavigation and ignores it.
 */
package app.ui.address

import ru.sylavan.app.designsystem.mvi.CommonNavigation

object NavigationSink : (CommonNavigation) -> Unit {
    override fun invoke(navigation: CommonNavigation) {
        /* no-op */
    }
}

/*
 * A navigation handler that accepts any CommonNavigation and does nothing.
 */
package app.staticpages

import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * Empty navigation handler
 */
object NoOpNavigationHandler : (CommonNavigation) -> Unit {
    override fun invoke(navigation: CommonNavigation) {
        // No-op
    }
}

/*
 * A navigation handler that ignores every CommonNavigation it receives, used by the preview.
 */
package app.faq

import ru.sylavan.app.designsystem.mvi.CommonNavigation

object NoOpNavigationHandler : (
    CommonNavigation
) -> Unit {
    override fun invoke(navigation: CommonNavigation) {
    }
}

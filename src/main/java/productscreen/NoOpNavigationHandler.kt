/*
 * A navigation callback that ignores every command it receives.
 */
package productscreen

import ru.sylavan.app.designsystem.mvi.CommonNavigation

private object NoOpNavigationHandler : (CommonNavigation) -> Unit {
    override fun invoke(nav: CommonNavigation) = Unit
}

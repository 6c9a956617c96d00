/*
 * Wraps a navigation callback as a no-argument action that always sends CommonNavigation.Back.
 */
package app.faq

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal class BackNavigationAction(private val onNavigate: (CommonNavigation) -> Unit) : () -> Unit {
    override fun invoke() = onNavigate(CommonNavigation.Back)
}

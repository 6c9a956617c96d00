/*
 * Does the same as BackNavigationAction: it is a no-argument action that sends
 * CommonNavigation.Back to the stored callback.
 */
package app.faq

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal class BackNavigationAction2(private val onNavigate: (CommonNavigation) -> Unit) : () -> Unit {
    override fun invoke() = onNavigate(CommonNavigation.Back)
}

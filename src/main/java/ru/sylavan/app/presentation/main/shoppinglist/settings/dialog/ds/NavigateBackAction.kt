/*
 * Forwards CommonNavigation.Back to the wrapped navigation callback each time it is invoked, and
 * does nothing else.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal class NavigateBackAction(private val onNavigate: (CommonNavigation) -> Unit) :
    () -> Unit {
    override fun invoke() {
        onNavigate(CommonNavigation.Back)
    }
}

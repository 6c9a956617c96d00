/*
 * Zero-argument click action that sends the shared message list destination to the navigation
 * callback.
 */
package ru.sylavan.app.presentation.main.more.sections

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal class NavigateToMessageListAction(
    private val onNavigate: (CommonNavigation) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNavigate(CommonNavigation.ToMessageList)
    }
}

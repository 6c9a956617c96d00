/*
 * A click handler that sends the profile-flow navigation to the callback; the logged-in profile
 * row uses it.
 */
package ru.sylavan.app.presentation.main.more.sections

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class MoreProfileOpenAction(
    private val onNavigate: (CommonNavigation) -> Unit
) : () -> Unit {
    override fun invoke() {
        onNavigate(CommonNavigation.ToProfileFlow)
    }
}

/*
 * Wraps a navigation callback so that each request is dropped when the blocked flag, fixed at
 * construction, is true.
 */
package ru.sylavan.app.presentation.profile.subscriptions.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

public class NavigationActionHandler(
    private val navigationBlocked: Boolean,
    private val onNavigate: (CommonNavigation) -> Unit
) : (CommonNavigation) -> Unit {

    override fun invoke(navigation: CommonNavigation) {
        if (!navigationBlocked) {
            onNavigate(navigation)
        }
    }
}

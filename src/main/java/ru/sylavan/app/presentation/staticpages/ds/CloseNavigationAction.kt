/*
 * A no-argument action that hands the wrapped consumer a new CommonNavigation.Close on every call.
 */
package ru.sylavan.app.presentation.staticpages.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal class CloseNavigationAction(
    private val onNavigate: (CommonNavigation) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNavigate(CommonNavigation.Close())
    }
}

/*
 * Zero-argument callback that forwards a Back navigation event to the given navigation handler.
 */
package ru.sylavan.app.presentation.recipes.ds.filters

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class BackNavigationAction(
    private val onNavigate: (CommonNavigation) -> Unit
) : () -> Unit {
    override fun invoke() {
        onNavigate(CommonNavigation.Back)
    }
}

/*
 * Wraps a navigation callback as a no-argument action that always sends Back.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class BackNavigationAction(
    private val onNavigate: (CommonNavigation) -> Unit
) : () -> Unit {
    override fun invoke() {
        onNavigate(CommonNavigation.Back)
    }
}

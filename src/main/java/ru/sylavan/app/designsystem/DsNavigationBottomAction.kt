/*
 * Forwards a request for the NavigationBottom screen to the injected navigation callback.
 */
package ru.sylavan.app.designsystem

internal class DsNavigationBottomAction(
    private val onNavigate: (DsScreens) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNavigate(DsScreens.NavigationBottom)
    }
}

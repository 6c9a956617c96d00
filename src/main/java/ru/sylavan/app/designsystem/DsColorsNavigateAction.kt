/*
 * Forwards a request for the Colors screen to the injected navigation callback.
 */
package ru.sylavan.app.designsystem

internal class DsColorsNavigateAction(
    private val onNavigate: (DsScreens) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNavigate(DsScreens.Colors)
    }
}

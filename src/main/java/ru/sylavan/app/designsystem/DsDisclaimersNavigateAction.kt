/*
 * Forwards a request for the Disclaimers screen to the injected navigation callback.
 */
package ru.sylavan.app.designsystem

internal class DsDisclaimersNavigateAction(
    private val onNavigate: (DsScreens) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNavigate(DsScreens.Disclaimers)
    }
}

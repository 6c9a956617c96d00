/*
 * Forwards a request for the FullScreenEvents screen to the injected navigation callback.
 */
package ru.sylavan.app.designsystem

internal class DsFullScreenEventsNavigateAction(
    private val onNavigate: (DsScreens) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNavigate(DsScreens.FullScreenEvents)
    }
}

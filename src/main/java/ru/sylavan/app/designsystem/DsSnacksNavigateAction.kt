/*
 * Forwards a request for the Snacks screen to the injected navigation callback.
 */
package ru.sylavan.app.designsystem

internal class DsSnacksNavigateAction(
    private val onNavigate: (DsScreens) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNavigate(DsScreens.Snacks)
    }
}

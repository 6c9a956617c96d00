/*
 * Forwards a request for the ModalSheets screen to the injected navigation callback.
 */
package ru.sylavan.app.designsystem

internal class DsModalSheetsNavigateAction(
    private val onNavigate: (DsScreens) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNavigate(DsScreens.ModalSheets)
    }
}

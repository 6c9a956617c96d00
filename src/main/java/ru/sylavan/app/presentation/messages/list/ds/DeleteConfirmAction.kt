/*
 * Confirms a delete from the bottom sheet. It submits the sheet's message ids to the sheet's list
 * view model first, then navigates back.
 */
package ru.sylavan.app.presentation.messages.list.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class DeleteConfirmAction(
    private val sheet: DeleteMessagesBottomSheetDS,
    private val onNavigate: (CommonNavigation) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        sheet.listViewModel.submitDelete(sheet.ids)
        onNavigate(CommonNavigation.Back)
    }
}

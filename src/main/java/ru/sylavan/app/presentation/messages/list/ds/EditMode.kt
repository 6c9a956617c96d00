/*
 * Turns the current edit-mode selection into the bottom sheet's state. NotActivated carries no
 * data, while Activated maps each selected message id to its read flag and records whether any
 * message is still unselected. The select-all toggle, the mark-read action and the delete action
 * are all derived from those two values.
 */
package ru.sylavan.app.presentation.messages.list.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R

sealed class EditMode {

    object NotActivated : EditMode()

    class Activated(
        val selectedIdsWithReadStatus: Map<String, Boolean>,
        val isUnselectedPresent: Boolean,
    ) : EditMode() {

        @Composable
        fun getMessageListBottomSheetParameters(): MessageListBottomSheetParameters {
            // An unselected message left means the sheet offers "select all" with ic_check_on;
            // otherwise it offers "unselect all" with ic_check_off.
            val (selectAllText, selectAllImageId) =
                if (isUnselectedPresent) stringResource(id = R.string.bottom_sheet_select_all) to R.drawable.ic_check_on
                else stringResource(id = R.string.bottom_sheet_unselect_all) to R.drawable.ic_check_off
            // True as soon as one selected message has a false read flag. An empty map or a fully
            // read selection gives false, which disables mark-read.
            val isAllMarkedAsRead = selectedIdsWithReadStatus.any { !it.value }
            // Delete is enabled for any non-empty selection.
            val isSelectedMessagesDelete = selectedIdsWithReadStatus.keys.isNotEmpty()
            return MessageListBottomSheetParameters(
                selectAllTitle = selectAllText,
                selectAllIcon = selectAllImageId,
                isMarkReadEnabled = isAllMarkedAsRead,
                isDeleteEnabled = isSelectedMessagesDelete
            )
        }
    }
}

/*
 * Shows the message list bottom sheet only when parameters are present; a null value renders
 * nothing.
 */
package ru.sylavan.app.presentation.messages.list.ds

import androidx.compose.runtime.Composable

@Composable
fun MessageListBottomSheetVisibility(
    bottomSheetParameters: MessageListBottomSheetParameters?,
    selectAllClickListener: () -> Unit,
    markAsReadClickListener: () -> Unit,
    deleteClickListener: () -> Unit,
) {
    // The three listeners are forwarded unchanged to the sheet's frSelectAll, frMark and frDelete
    // slots.
    bottomSheetParameters?.let {
        MessageListBottomSheet(
            parameters = it,
            frSelectAll = selectAllClickListener,
            frMark = markAsReadClickListener,
            frDelete = deleteClickListener,
        )
    }
}

/*
 * Holds the per-state inputs for the edit-mode action bar.
 */
package ru.sylavan.app.presentation.messages.list.ds

data class MessageListBottomSheetParameters(
    val selectAllTitle: String,
    val selectAllIcon: Int,
    val isMarkReadEnabled: Boolean,
    val isDeleteEnabled: Boolean,
)

/*
 * Opens the delete bottom sheet with the keys of the selected-ids map, copied into an ArrayList,
 * when edit mode is activated. When edit mode is in any other state, or the selection is null, it
 * logs the current state to the crash reporter instead.
 */
package ru.sylavan.app.presentation.messages.list.ds

import ru.sylavan.app.util.CrashReporter

@Suppress("NON_EXPORTABLE_TYPE")
internal class ShowDeleteSheetAction(
    private val fragment: MessageListFragmentDS
) : () -> Unit {

    override fun invoke() {
        val editMode = fragment.viewModel.editMode
        (editMode as? EditMode.Activated)?.selectedIdsWithReadStatus
            ?.let { selected ->
                DeleteMessagesBottomSheetDS.show(
                    fragment.childFragmentManager,
                    ArrayList(selected.keys)
                )
            } ?: CrashReporter.log(
            "bottom sheet delete in state ${fragment.viewModel.editMode}"
        )
    }
}

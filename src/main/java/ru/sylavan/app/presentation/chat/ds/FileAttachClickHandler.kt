/*
 * Handles a tap on the attach button. If files may still be added, it clears input focus and opens
 * the fragment's file picker; otherwise it tracks the max-files event and shows an error snackbar.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonSideEffect

internal class FileAttachClickHandler(
    private val inputState: FocusManager,
    private val fragment: ChatFragmentDS,
    private val fileAvailable: State<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // The state is read when the tap happens, so the decision uses its current value rather
        // than the value at construction.
        val fileAttachmentAvailable = fileAvailable.value
        if (fileAttachmentAvailable) {
            inputState.clearFocus(true)
            fragment.pickFile()
        } else {
            fragment.viewModel.trackMaxFilesAdded()
            fragment.viewModel.showSnackbar(CommonSideEffect.SnackBar.error(R.string.added_max_files))
        }
    }
}

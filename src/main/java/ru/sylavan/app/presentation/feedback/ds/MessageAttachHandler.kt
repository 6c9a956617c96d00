/*
 * Handles the attach tap by asking the flow view model whether the image limit is reached and then
 * choosing between two outcomes. This handler only sets the shared picker flag to true and never
 * clears it.
 */
package ru.sylavan.app.presentation.feedback.ds

import ru.sylavan.app.presentation.feedback.message.dialog.ChooseSourceDialog
import androidx.compose.runtime.MutableState

internal class MessageAttachHandler(
    private val messageFragment: EnterMessageFragmentDS,
    private val pickerVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (messageFragment.flowViewModel.isMaxImagesAdded()) {
            // Image limit reached: raise the flag instead of opening the source chooser
            pickerVisible.value = true
        } else {
            // The chosen source is delivered to the fragment's onSourceSelected listener.
            ChooseSourceDialog.show(
                manager = messageFragment.childFragmentManager,
                onSourceSelectedListener = messageFragment.onSourceSelected,
            )
        }
    }
}

package addcard.screen

import androidx.compose.ui.focus.FocusManager

class ShowAndRunAction(private val controller: FocusManager, private val onDone: () -> Unit  ): ()->Unit {
    override fun invoke() {
        // Focus is cleared before the callback runs, so the keyboard is already hidden then.
        controller.clearFocus(true)
        onDone()
    }
}

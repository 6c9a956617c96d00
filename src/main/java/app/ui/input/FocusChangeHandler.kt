/*
 * Focus callback object. On each focus event it records whether the element is focused into the
 * shared state, then forwards that flag to the caller.
 */
package app.ui.input

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusChangeHandler(
    private val onFocusChange: (Boolean) -> Unit,
    private val hasFocus: MutableState<Boolean>
) : (FocusState) -> Unit {

    override fun invoke(focusState: FocusState) {
        hasFocus.value = focusState.isFocused
        onFocusChange(focusState.isFocused)
    }
}

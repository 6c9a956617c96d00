/*
 * Focus callback that first stores the new focus flag in the shared state, then reports the same
 * flag to the listener.
 */
package app.ui.input

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class FocusChangeHandler2(private val onFocusChanged: (Boolean) -> Unit, private val hasFocus: MutableState<Boolean>) : Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        hasFocus.value = focusState.isFocused
        onFocusChanged(focusState.isFocused)
    }
}

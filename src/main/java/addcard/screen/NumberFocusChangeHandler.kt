/*
 * Reports focus gain as "number", then stores each focus change, gained or lost, in shared state.
 */
package addcard.screen

import androidx.compose.runtime.MutableState

class NumberFocusChangeHandler(
    private val onFieldFocus: (String) -> Unit,
    private val focusState: MutableState<Boolean>
): Function1<Boolean, Unit> {

    override fun invoke(focused: Boolean) {
        if (focused) onFieldFocus("number")
        focusState.value = focused
    }

}

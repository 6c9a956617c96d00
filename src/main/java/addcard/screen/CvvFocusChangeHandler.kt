/*
 * Reports focus gain as "cvv", then records every focus change, gained or lost, in shared state.
 */
package addcard.screen

import androidx.compose.runtime.MutableState

class CvvFocusChangeHandler(
    private val onFieldFocus: (String) -> Unit,
    private val focusState: MutableState<Boolean>
): Function1<Boolean, Unit> {

    override fun invoke(focused: Boolean) {
        if(focused) onFieldFocus("cvv")
        focusState.value = focused
    }

}

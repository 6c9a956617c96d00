package addcard.screen

import androidx.compose.runtime.MutableState

class CvvFocusChangeHandler(
    private val onFieldFocus: (String) -> Unit,
    private val focusState: MutableState<Boolean>
): Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        // Focus is reported as "cvv" only on gain, while the state tracks both gain and loss.
        if(p1) onFieldFocus("cvv")
        focusState.value = p1
    }

}

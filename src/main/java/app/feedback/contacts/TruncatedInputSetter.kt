package app.feedback.contacts

import androidx.compose.runtime.MutableState
import yj.c0_2

class TruncatedInputSetter(
    private val nameState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(input: String) {
        // Every input passes through c0_2.d0 with 40 before it is stored, so the state never holds
        // the raw text.
        nameState.value = c0_2.d0(40, input)
    }
}

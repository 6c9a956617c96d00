package app.feedback.contacts

import androidx.compose.runtime.MutableState

class TruncatedInputSetter(
    private val nameState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(input: String) {
        // Every input is cut to 40 characters before it is stored.
        nameState.value = input.take(40)
    }
}

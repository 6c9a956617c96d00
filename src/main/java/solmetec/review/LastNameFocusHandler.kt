package solmetec.review

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.text.textFieldValueOf
import kotlinx.coroutines.launch
import ru.sylavan.app.presentation.auth.solmetec.step4.SolmeTecReviewFragmentDS

/**
 * When called with true, refreshes the last name value in the composition scope and reports the "lastname" field.
 */
class LastNameFocusHandler(
        private val fragment: SolmeTecReviewFragmentDS,
        private val onLastName: (String) -> Unit,
        private val lastNameState: MutableState<TextFieldValue>
) : (Boolean) -> Unit {
    /**
     * A false argument does nothing.
     */
    override fun invoke(focused: Boolean) {
        if (focused) {
            // The value refresh is launched in the fragment's composition scope, so it may run
            // after onLastName has already been called.
            fragment.compositionScope.launch {
                lastNameState.value = textFieldValueOf(lastNameState.value.text)
            }
            onLastName("lastname");
        }
    }
}

/*
 * When the field gains focus, starts a reset of the birthdate state in the screen's
 * compositionScope and reports "birthdate" to onChange. launch returns at once, so onChange does
 * not wait for the reset, and losing focus does nothing.
 */
package solmetec.review

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.launch
import ru.sylavan.app.presentation.auth.solmetec.step4.SolmeTecReviewFragmentDS

class BirthdateFocusChangeHandler(
    private val screen: SolmeTecReviewFragmentDS,
    private val onChange: (String) -> Unit,
    private val inputState: MutableState<TextFieldValue>
) : (Boolean) -> Unit {
    override fun invoke(focused: Boolean) {
        if (focused) {
            screen.compositionScope.launch { ResetBirthdateInputSuspend(inputState).resetInput() }
            onChange("birthdate")
        }
    }
}

/*
 * When the field gains focus, launches a reset of the email state in the screen's compositionScope
 * and at once reports "email" to onChange, without waiting for the reset. Losing focus is ignored.
 */
package solmetec.review

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.launch
import ru.sylavan.app.presentation.auth.solmetec.step4.SolmeTecReviewFragmentDS

class EmailFocusChangeHandler(
    private val screen: SolmeTecReviewFragmentDS,
    private val onChange: (String) -> Unit,
    private val inputState: MutableState<TextFieldValue>
) : (Boolean) -> Unit {
    override fun invoke(focused: Boolean) {
        if (focused) {
            screen.compositionScope.launch { ResetEmailInputSuspend(inputState).resetInput() }
            onChange("email")
        }
    }
}

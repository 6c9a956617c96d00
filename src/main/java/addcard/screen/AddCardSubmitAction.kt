package addcard.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue
import ru.sylavan.app.extension.java.util.getOnlyDigits
import ru.sylavan.app.presentation.auth.addcard.AddCardFragmentDS
import ru.sylavan.app.presentation.profile.edit.ds.getStringOrNull

// Runs card / code validation, sets error states, then either forwards to onValid or tracks the error.
class AddCardSubmitAction(
    private val screen: AddCardFragmentDS,
    private val context: Context,
    private val onValid: (String, String) -> Unit,
    private val focusManager: FocusManager,
    private val codeState: MutableState<TextFieldValue>,
    private val codeErrorState: MutableState<String?>,
    private val numberState: MutableState<TextFieldValue>,
    private val numberErrorState: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // The click is tracked before validation, so every attempt is counted, even invalid ones.
        screen.viewModel.trackAddClick(screen.screenId)
        // Validators get digits only, so separators inserted by the mask never affect the result.
        val cardCodeError = context.getStringOrNull(
            screen.viewModel.bonusCardCodeValidator.validate(
                codeState.value.text.getOnlyDigits()
            )
        )
        // Both error states are written before either is checked, so both fields show their errors
        // on the same click.
        codeErrorState.value = cardCodeError
        val cardNumberError = context.getStringOrNull(
            screen.viewModel.bonusCardNumberValidator.validate(
                numberState.value.text.getOnlyDigits()
            )
        )
        numberErrorState.value = cardNumberError
        // Success needs both stored errors to be null.
        val isSuccessfulAdded = codeErrorState.value == null && numberErrorState.value == null
        if (isSuccessfulAdded) {
            onValid(
                codeState.value.text.getOnlyDigits(),
                numberState.value.text.getOnlyDigits()
            )
        } else {
            // The number error is tracked under "number" when present; otherwise the code error
            // is tracked under "cvv".
            val (first, second) = if (numberErrorState.value != null) numberErrorState.value to "number"
            else codeErrorState.value to "cvv"
            // A null message is sent as an empty string.
            screen.viewModel.trackInputErrorView(screen.screenId, second, first ?: "")
        }
        // Focus is cleared on both the valid and the invalid path.
        focusManager.clearFocus(true)
    }
}

package addcard.screen

import android.content.Context
import ru.sylavan.app.extension.java.util.getOnlyDigits
import ru.sylavan.app.presentation.auth.addcard.AddCardFragmentDS
import ru.sylavan.app.presentation.profile.edit.ds.getStringOrNull
import kotlin.jvm.internal.Lambda

// Runs card / cvv validation, sets error states, then either forwards to onValid or tracks the error.
class AddCardSubmitAction(
    private val screen: AddCardFragmentDS,
    private val context: Context,
    private val onValid: (String, String) -> Unit,
    private val actionFlags: z2.i_2,
    private val numberState: androidx.compose.runtime.MutableState<i4.n0_2>,     // provides: field value
    private val numberErrorState: androidx.compose.runtime.MutableState<String?>,         // provides: error message
    private val cvvState: androidx.compose.runtime.MutableState<i4.n0_2>,        // provides: field value
    private val cvvErrorState: androidx.compose.runtime.MutableState<String?>,            // provides: error message
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        // The click is tracked before validation, so every attempt is counted, even invalid ones.
        screen.viewModel.trackAddClick(screen.screenId)
        // Validators get digits only, so separators inserted by the mask never affect the result.
        val cardNumberError = context.getStringOrNull(
            screen.viewModel.bonusCardCodeValidator.validate(
                getOnlyDigits(AddCardFragmentDS.addCardScreenLambda8(numberState).a.a)
            )
        )
        // Both error states are written before either is checked, so both fields show their errors
        // on the same click.
        AddCardFragmentDS.addCardScreenLambda12(numberErrorState, cardNumberError)
        val cvvCodeError = context.getStringOrNull(
            screen.viewModel.bonusCardNumberValidator.validate(
                getOnlyDigits(AddCardFragmentDS.addCardScreenLambda14(cvvState).a.a)
            )
        )
        AddCardFragmentDS.addCardScreenLambda18(cvvErrorState, cvvCodeError)
        // Success needs both stored errors to be null. Each validation result is first passed
        // through getStringOrNull.
        val isSuccessfulAdded =
            AddCardFragmentDS.addCardScreenLambda11(numberErrorState) == null
                && AddCardFragmentDS.addCardScreenLambda17(cvvErrorState) == null
        if (isSuccessfulAdded) {
            onValid(
                getOnlyDigits(AddCardFragmentDS.addCardScreenLambda8(numberState).a.a),
                getOnlyDigits(AddCardFragmentDS.addCardScreenLambda14(cvvState).a.a)
            )
        } else {
            // When the CVV error state holds a message, it is tracked under "number". Otherwise
            // the number error is tracked under "cvv".
            val (first, second) = if (AddCardFragmentDS.addCardScreenLambda17(cvvErrorState) != null) AddCardFragmentDS.addCardScreenLambda17(cvvErrorState) to "number"
            else AddCardFragmentDS.addCardScreenLambda11(numberErrorState) to "cvv"
            // A null message is sent as an empty string.
            screen.viewModel.trackInputErrorView(screen.screenId, second, first ?: "")
        }
        // The flag is set to true on both the valid and the invalid path.
        actionFlags.o(true)
    }
}

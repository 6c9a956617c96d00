/*
 * Wraps a call to the sheet's BonusesInputField composable as a parameterless composable function
 * object, capturing every argument at construction so that invoking it later needs none.
 */
package app.bonuses.input

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.order.root.dialog.bonuses_input.BonusesInputBottomSheetDS
import ru.sylavan.app.presentation.order.root.dialog.bonuses_input.LimitsError

internal class BonusesInputFieldContentLambda(
    private val sheet: BonusesInputBottomSheetDS,
    private val modifier: Modifier,
    private val maxQuantity: Double?,
    private val submittedQuantity: Double?,
    private val limitsError: LimitsError,
    private val onValueChange: (String) -> Unit,
    private val formatRawValue: (String) -> String,
    private val initialText: String
) {

    @Composable
    operator fun invoke() {
        // Arguments are forwarded in constructor order, and each invocation reuses the captured
        // values, so showing new values needs a new instance.
        sheet.BonusesInputField(
            modifier,
            maxQuantity,
            submittedQuantity,
            limitsError,
            onValueChange,
            formatRawValue,
            initialText
        )
    }
}

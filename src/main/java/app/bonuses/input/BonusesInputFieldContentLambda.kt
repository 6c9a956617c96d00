package app.bonuses.input

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import ru.sylavan.app.presentation.order.root.dialog.bonuses_input.BonusesInputBottomSheetDS
import ru.sylavan.app.presentation.order.root.dialog.bonuses_input.LimitsError

/**
 * Composable lambda that forwards its captured arguments unchanged to the sheet's
 * BonusesInputField, in the same order.
 */
class BonusesInputFieldContentLambda(
    private val sheet: BonusesInputBottomSheetDS,
    private val modifier: Modifier,
    private val minLimit: Double?,
    private val maxLimit: Double?,
    private val limitsError: LimitsError,
    private val onValueChange: (String) -> Unit,
    private val transformation: (TextFieldValue) -> TextFieldValue,
    private val initialText: String
) : @Composable () -> Unit {

    /**
     * Must stay annotated so it can only run inside composition, since it calls a composable.
     */
    @Composable
    override fun invoke() {
        sheet.BonusesInputField(
            modifier,
            minLimit,
            maxLimit,
            limitsError,
            onValueChange,
            transformation,
            initialText
        )
    }
}

/*
 * Holds the bonuses dialog's two limits and parses, checks and formats the typed amount. All
 * validators read the same raw text through getInputAsDouble, which treats a comma as the decimal
 * point and ignores spaces and non-breaking spaces, so grouped text like "1 234,5" reads as
 * 1234.5. The basic validator rejects empty, zero and unparsable input. The other two compare the
 * number with maxQuantity and balance. appendIntegerGroups rebuilds the field text with grouped
 * digits and moves the cursor to the end.
 */
package ru.sylavan.app.presentation.order.root.dialog.bonuses_input

import android.icu.text.DecimalFormat
import android.icu.text.DecimalFormatSymbols
import android.icu.text.NumberFormat
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.model.TextFieldValidator
import ru.sylavan.app.domain.model.Validator
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.util.StringFormat
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

class BonusesInputViewModelDS(
    val maxQuantity: Double?,
    val balance: Double?,
    validationInteractor: ValidationInteractor,
) : BaseComposeViewModelDS() {

    private object FullscreenErrorDefault : () -> Boolean {
        override fun invoke(): Boolean = false
    }

    /**
     * Returns a shared object whose invoke always gives false, so this screen reports no
     * fullscreen error state.
     */
    override fun isFullscreenError(): () -> Boolean = FullscreenErrorDefault

    val simpleBonusesValidator = TextFieldValidator(
        listOf(
            validationInteractor.createIsNotEmpty(R.string.bonuses_zero_validation_failed),
            validationInteractor.createIsNotZeroBonusesInput(),
            Validator(
                { input: String -> getInputAsDouble(input) != null },
                R.string.bonuses_maximum_validation_failed_le_costyle,
            ),
        )
    )

    private val maxQuantityValidator = TextFieldValidator(
        listOf(
            Validator(
                { input: String ->
                    val value = getInputAsDouble(input)
                    // Passes for unparsable input or a missing limit, so only
                    // simpleBonusesValidator reports text that is not a number.
                    value == null || maxQuantity == null || value <= maxQuantity
                },
                R.plurals.bonuses_maximum_validation_failed,
            )
        )
    )

    private val balanceValidator = TextFieldValidator(
        listOf(
            Validator(
                { input: String ->
                    val value = getInputAsDouble(input)
                    value == null || balance == null || value <= balance
                },
                R.plurals.bonuses_maximum_validation_failed,
            )
        )
    )

    val isMaxQuantityIsNotExceededValidator: TextFieldValidator
        get() = maxQuantityValidator
    val isBalanceIsNotExceededValidator: TextFieldValidator
        get() = balanceValidator

    /**
     * Example: "1 234,50" becomes "1234.50" and then 1234.5, while "1,2,3" becomes "1.2.3" and
     * gives null.
     */
    internal fun getInputAsDouble(input: String?): Double? =
        input?.replace(',', '.')?.filter { it != ' ' && it != Typography.nbsp }?.toDoubleOrNull()

    // Groups the digits of the integer part and keeps the fractional part after a comma
    fun appendIntegerGroups(field: TextFieldValue): TextFieldValue {
        val sb = StringBuilder()
        val oldText = field.text
        // RoundingMode.DOWN truncates toward zero, so "12,9" gives 12. Text that does not parse
        // falls back to zero.
        val integerPart = oldText.replace(',', '.').filter {
            it != ' ' && it != Typography.nbsp
        }.toBigDecimalOrNull()?.setScale(0, RoundingMode.DOWN) ?: BigDecimal.ZERO
        // Groups with a space regardless of locale, so 1234 becomes "1 234".
        val groupSymbols = DecimalFormatSymbols(Locale.ROOT).apply { groupingSeparator = ' ' }
        sb.append(DecimalFormat("#,##0", groupSymbols).format(integerPart))

        val commaIndex = oldText.indexOf(',')
        var floatingPart: String? = null
        // A comma and everything after it are copied unchanged, so "1234,5" gives "1 234,5".
        if (commaIndex >= 0) {
            floatingPart = oldText.substring(commaIndex)
            sb.append(floatingPart)
        } else if (oldText.indexOf('.') >= 0) {
            floatingPart = oldText.substring(oldText.indexOf('.') + 1)
            sb.append(',')
            sb.append(floatingPart)
        }

        // With no separator and a zero integer part the field is cleared, so both "0" and "abc"
        // yield empty text.
        if (floatingPart == null && integerPart.toString() == "0") {
            return TextFieldValue(text = "", selection = TextRange(0, 0))
        }

        val formattedText = sb.toString()
        val length = sb.length
        // The cursor goes to the end because the text length can change after regrouping.
        return TextFieldValue(text = formattedText, selection = TextRange(length, length))
    }

    /**
     * Uses the pattern "0.00" with a comma separator, so the starting text takes the comma-decimal
     * form that the parser and formatter above read.
     */
    fun getInitialRawBonusesValue(value: Double): String =
        StringFormat.Builder()
            .pattern("0.00")
            .decimalSeparator(',')
            .build()
            .format(value)

    /**
     * Refresh does nothing here.
     */
    override fun onRefreshClick() = Unit
}

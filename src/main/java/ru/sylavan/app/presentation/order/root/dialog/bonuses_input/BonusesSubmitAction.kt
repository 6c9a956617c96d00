/*
 * Checks the typed bonuses on submit in a fixed order: the basic rules first, then the balance,
 * then the maximum quantity. It stops at the first failure and stores a LimitsError. Only when
 * every check passes does it dismiss the sheet and submit the text.
 */
package ru.sylavan.app.presentation.order.root.dialog.bonuses_input

import androidx.compose.runtime.MutableState

internal class BonusesSubmitAction(
    private val sheet: BonusesInputBottomSheetDS,
    private val text: MutableState<String>,
    private val limitsError: MutableState<LimitsError?>,
) : () -> Unit {

    override operator fun invoke() {
        sheet.viewModel.simpleBonusesValidator.validate(text.value)?.also {
            limitsError.value = LimitsError.SimpleError(it)
            // This return exits invoke, not just the lambda, so the later checks are skipped.
            return
        }

        sheet.viewModel.isBalanceIsNotExceededValidator.validate(text.value)?.let {
            limitsError.value = sheet.viewModel.balance?.let { value -> LimitsError.PluralError(it, value) }
            return
        }

        sheet.viewModel.isMaxQuantityIsNotExceededValidator.validate(text.value)?.let {
            limitsError.value = sheet.viewModel.maxQuantity?.let { quantity -> LimitsError.PluralError(it, quantity) }
            return
        }

        sheet.dismiss()
        sheet.bonusesInputViewModel.submitBonuses(text.value)
    }
}

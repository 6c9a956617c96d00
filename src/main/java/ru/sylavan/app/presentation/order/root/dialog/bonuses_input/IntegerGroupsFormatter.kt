/*
 * Hands each field value to the sheet's view model for digit grouping and returns the regrouped
 * value.
 */
package ru.sylavan.app.presentation.order.root.dialog.bonuses_input

import androidx.compose.ui.text.input.TextFieldValue

internal class IntegerGroupsFormatter(
    private val sheet: BonusesInputBottomSheetDS,
) : (TextFieldValue) -> TextFieldValue {

    override operator fun invoke(field: TextFieldValue): TextFieldValue =
        sheet.viewModel.appendIntegerGroups(field)
}

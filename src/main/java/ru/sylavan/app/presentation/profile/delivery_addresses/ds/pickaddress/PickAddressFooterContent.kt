/*
 * Builds the address picker's footer: a read-only input showing the current address above a
 * primary continue button, centered in a column. The field cannot be typed into, because its value
 * changes go to PickAddressIgnoreString. Instead, a tap on its wrapper and the field's own onClick
 * both call onText with the current inputValue. The continue button calls onNextAction, and a
 * bottom spacer ends the column.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.counter.ButtonType
import app.counter.LabeledButton
import app.ui.compose.VerticalSpacer
import app.ui.input.InputTextClearable
import input.inputTextColors
import ru.sylavan.app.R
import app.theme.AppPaddings

@Composable
internal fun PickAddressFooterContent(
    onText: (String) -> Unit,
    inputValue: String,
    hintText: String,
    enabled: Boolean,
    onDone: () -> Unit,
    onNextAction: () -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Tapping the field passes its current value on instead of editing it in place.
        val onInputClick = remember(onText, inputValue) { PickAddressValueAction(onText, inputValue) }
        // clickable comes before the paddings, so the tap area also covers the padded space around
        // the field.
        val padding: Modifier = Modifier
            .clickable(onClick = onInputClick)
            .padding(horizontal = AppPaddings.content)
            .padding(top = AppPaddings.content)
            .fillMaxWidth()
        val colors = inputTextColors()
        // Keyed on the same inputs as onInputClick, so a recomposition with the same onText and
        // inputValue reuses the existing callback object.
        val onValueClick = remember(onText, inputValue) { PickAddressValueDispatch(onText, inputValue) }
        InputTextClearable(
            modifier = padding,
            value = inputValue,
            label = "",
            hint = hintText,
            enabled = enabled,
            colors = colors,
            onValueChange = PickAddressIgnoreString,
            onDone = onDone,
            onClick = onValueClick,
        )
        val text = stringResource(R.string._continue)
        LabeledButton(
            modifier = Modifier.padding(AppPaddings.content),
            text = text,
            type = ButtonType.Primary,
            onClick = onNextAction,
        )
        VerticalSpacer(height = AppPaddings.bottom)
    }
}

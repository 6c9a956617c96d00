/*
 * Builds and draws the single-line Material TextField for the card number. Two remembered handlers
 * link it to its owner. On a focus change, one writes the shared focus flag before calling
 * onFocusChanged. On each edit, the other writes the shared isEmpty flag before passing the value
 * on. The typed text uses a monospace copy of the given style, the placeholder keeps the original
 * style, and the trailing icon is the scan button that runs onDone.
 */
package app.ui.input

import android.graphics.Typeface
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import app.theme.AppDimens
import app.ui.compose.withTestTag
import app.ui.compose.conditional

/**
 * Holds the inputs for one composition; CardNumberField builds a new instance on each run and
 * draws it by invoking the instance.
 */
internal class CardNumberFieldContent(
    private val focusState: MutableState<Boolean>,
    private val onFocusChanged: (Boolean) -> Unit,
    private val textStyle: TextStyle,
    private val textFieldValue: TextFieldValue,
    private val isEmpty: MutableState<Boolean>,
    private val onValueChange: (TextFieldValue) -> Unit,
    private val isError: Boolean,
    private val visualTransformation: VisualTransformation,
    private val keyboardOptions: KeyboardOptions,
    private val onClearClick: () -> Unit,
    private val placeholder: String,
    private val onDone: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Keyed on the state holder and the callback, so the same lambda is reused across
        // recompositions unless either changes; the flag is written first, so the owner sees the
        // new focus when it recomposes.
        val focusChangeHandler =
            remember(focusState, onFocusChanged) {
                { state: FocusState ->
                    focusState.value = state.isFocused
                    onFocusChanged(state.isFocused)
                }
            }
        val modifier: Modifier =
            Modifier
                .withTestTag("CardNumberInputText", "", "")
                .conditional(false) { clickable(onClick = onClearClick) }
                .onFocusChanged(focusChangeHandler)
                .fillMaxWidth()
                .inputFieldStyle()
        val shape = RoundedCornerShape(AppDimens.fieldCornerRadius)
        // Card digits are shown in a monospace font so the mask keeps its width
        val monospaceStyle = textStyle.copy(fontFamily = FontFamily(Typeface.MONOSPACE))
        val colors = inputTextFieldColors()
        // Blank text, including text of spaces only, marks the field empty before the caller
        // receives the new value.
        val valueChangeHandler =
            remember(isEmpty, onValueChange) {
                { newValue: TextFieldValue ->
                    isEmpty.value = newValue.text.isBlank()
                    onValueChange(newValue)
                }
            }
        // singleLine, together with a minimum and maximum of one line, keeps the number on one
        // row.
        TextField(
            value = textFieldValue,
            onValueChange = valueChangeHandler,
            modifier = modifier,
            enabled = true,
            textStyle = monospaceStyle,
            placeholder = { Text(text = placeholder, style = textStyle) },
            trailingIcon = { ButtonContent2(onDone)() },
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            singleLine = true,
            maxLines = 1,
            minLines = 1,
            shape = shape,
            colors = colors,
        )
    }
}

/*
 * Renders a single-line code entry field whose width comes from the monospace input font size,
 * with a monospaced placeholder and, when in error, a spacer and an error line below. Local state
 * tracks focus and emptiness. The focus modifier and the value-change wrapper update that state
 * before forwarding to the caller's callbacks. Each recomposition folds the two flags into an
 * InputFocusState. The caller owns the text value and must pass each change back in through
 * textFieldValue.
 */
package app.ui.input

import android.graphics.Typeface
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import app.theme.AppDimens
import app.ui.compose.VerticalSpacer
import app.ui.compose.withTestTag
import app.ui.compose.conditional
import theme.AppTheme

/**
 * Monospaced code input with a placeholder and, when [isError] is set, an error text below it.
 */
@Composable
fun renderCardCodeInput(
    enabled: Boolean,
    textFieldValue: TextFieldValue,
    placeholder: String,
    errorText: String?,
    isError: Boolean,
    keyboardOptions: KeyboardOptions,
    visualTransformation: VisualTransformation,
    supportingText: String,
    errorMessage: String,
    onValueChange: (TextFieldValue) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    onClick: () -> Unit,
    alternateStyle: Boolean
) {
    // Keyed on the value, so it is re-seeded whenever the caller passes a new TextFieldValue, then
    // overwritten below from the computed state.
    var showClear by remember(textFieldValue) { mutableStateOf(textFieldValue.annotatedString.text.isNotBlank()) }
    // Starts false, and only the onFocusChanged callback below sets it.
    var hasFocus by remember { mutableStateOf(false) }
    // Seeded once from the first value and not keyed, so afterwards it changes only through the
    // field's onValueChange; a value replaced by the caller without typing leaves it unchanged.
    var isEmpty by remember { mutableStateOf(textFieldValue.annotatedString.text.isBlank()) }

    val typeface = Typeface.MONOSPACE
    // The field is five monospace characters wide
    val codeStyle = AppTheme.typography.inputText.copy(fontFamily = FontFamily(typeface))
    // TextUnit.toDp converts sp through the current density's font scale, e.g. 16.sp at scale 1
    // gives 16.dp and a width of 80.dp; it uses inputText even when alternateStyle picks
    // bodyLarge.
    val fieldWidth = with(LocalDensity.current) { codeStyle.fontSize.toDp() } * 5

    // Blank text counts as empty, so a value made only of spaces yields one of the Empty states.
    val state = if (!hasFocus && isEmpty) {
        InputFocusState.UnfocusedEmpty
    } else if (!hasFocus && !isEmpty) {
        InputFocusState.UnfocusedNotEmpty
    } else if (hasFocus && isEmpty) {
        InputFocusState.FocusedEmpty
    } else if (hasFocus && !isEmpty) {
        InputFocusState.FocusedNotEmpty
    } else {
        InputFocusState.UnfocusedEmpty
    }

    // Both non-empty states mark the field as filled
    showClear = when (state) {
        InputFocusState.UnfocusedEmpty -> false
        InputFocusState.UnfocusedNotEmpty -> true
        InputFocusState.FocusedEmpty -> false
        InputFocusState.FocusedNotEmpty -> true
    }

    val textStyle = if (alternateStyle) {
        AppTheme.typography.bodyLarge
    } else {
        AppTheme.typography.inputText
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        // The monospace family is applied to whichever style was chosen, so typed text and the
        // placeholder share one face.
        OutlinedTextField(
            value = textFieldValue,
            onValueChange = {
                isEmpty = it.annotatedString.text.isBlank()
                onValueChange(it)
            },
            modifier = Modifier
                .withTestTag("CardCodeInputText", "", "")
                .conditional(false) { clickable { onClick() } }
                .onFocusChanged {
                    // Focus is stored locally before being forwarded, so the next recomposition
                    // computes the matching InputFocusState.
                    hasFocus = it.isFocused
                    onFocusChange(it.isFocused)
                }
                .width(fieldWidth)
                .inputFieldStyle(),
            enabled = true,
            textStyle = textStyle.copy(fontFamily = FontFamily(typeface)),
            placeholder = monospaceTextLambda(textStyle, placeholder),
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            singleLine = true,
            shape = RoundedCornerShape(AppDimens.cornerRadius),
            colors = inputTextFieldColors()
        )
        // isError also drives the field's own error outline; when errorText is null the line below
        // shows an empty string.
        if (isError) {
            VerticalSpacer(AppDimens.errorSpacing)
            Text(
                text = errorText ?: "",
                modifier = Modifier.withTestTag("CardCodeInputText_ErrorView", "", ""),
                color = AppTheme.colors.error,
                style = AppTheme.typography.errorText
            )
        }
    }
}

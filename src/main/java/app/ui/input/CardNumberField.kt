/*
 * Composes the card number input by working out a focus-and-content state, choosing the text
 * style, and drawing CardNumberFieldContent above an optional error line. The focus and emptiness
 * flags are MutableState holders created here and handed to the content. The content's focus and
 * value-change handlers write them back, so this function recomposes as the user types or moves
 * focus. Only isError decides whether the error line appears, while showError switches the field's
 * text style.
 */
package app.ui.input

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import app.theme.AppDimens
import app.theme.AppThemeLocal
import app.ui.compose.VerticalSpacer
import app.ui.compose.withTestTag

@Composable
fun CardNumberField(
    modifier: Modifier,
    enabled: Boolean,
    value: TextFieldValue,
    label: String,
    placeholder: String?,
    isError: Boolean,
    keyboardOptions: KeyboardOptions,
    visualTransformation: VisualTransformation,
    supportingText: String?,
    trailingText: String?,
    onValueChange: (TextFieldValue) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    onClick: () -> Unit,
    onFocusClick: () -> Unit,
    showError: Boolean,
) {
    val hasText = remember(value) { mutableStateOf(value.text.isBlank().not()) }
    // Remembered without a key, so it reads the initial text once; after that it changes only when
    // the content's value-change handler writes it.
    val isEmpty = remember { mutableStateOf(value.text.isBlank()) }
    val hasFocus = remember { mutableStateOf(false) }
    val fieldFocusState: InputFocusState
    // The four branches cover every pair of the two flags; for example, focused with blank text
    // gives FocusedEmpty.
    fieldFocusState =
        if (!hasFocus.value && isEmpty.value) {
            InputFocusState.UnfocusedEmpty
        } else {
            if (!hasFocus.value && !isEmpty.value) {
                InputFocusState.UnfocusedNotEmpty
            } else {
                if (hasFocus.value && isEmpty.value) {
                    InputFocusState.FocusedEmpty
                } else {
                    if (hasFocus.value && !isEmpty.value) {
                        InputFocusState.FocusedNotEmpty
                    } else {
                        InputFocusState.UnfocusedEmpty
                    }
                }
            }
        }
    hasText.value =
        when (fieldFocusState) {
            InputFocusState.UnfocusedEmpty -> false
            InputFocusState.UnfocusedNotEmpty -> true
            InputFocusState.FocusedEmpty -> false
            InputFocusState.FocusedNotEmpty -> true
        }
    val textFieldStyle =
        if (showError) {
            AppThemeLocal.typography.bodyB1
        } else {
            AppThemeLocal.typography.bodyB4
        }
    Column(modifier = modifier.wrapContentHeight()) {
        // Lowers the minimum touch-target size to the icon button size, so the trailing scan
        // button is not enlarged past AppDimens.iconButtonSize.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides AppDimens.iconButtonSize) {
            // The label becomes the content's placeholder, onFocusClick becomes its clear callback
            // and onClick becomes the scan button action; the trailing () composes the new object
            // at once.
            CardNumberFieldContent(
                hasFocus,
                onFocusChange,
                textFieldStyle,
                value,
                isEmpty,
                onValueChange,
                isError,
                visualTransformation,
                keyboardOptions,
                onFocusClick,
                label,
                onClick,
            )()
        }
        if (isError) {
            VerticalSpacer(AppDimens.errorSpacing)
            val errorModifier: Modifier = Modifier.withTestTag("CardNumberInputText_ErrorView", "", "")
            val labelSmall = AppThemeLocal.typography.errorText
            val errorColor = AppThemeLocal.colors.error
            // The error line shows the placeholder argument, or an empty text when that argument
            // is null.
            Text(
                text = placeholder ?: "",
                modifier = errorModifier,
                color = errorColor,
                style = labelSmall,
            )
        }
    }
}

package app.ui.input

import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import theme.AppTheme

/** Whether an input field has focus and whether it holds text. */
enum class InputFocusState {
    UnfocusedEmpty,
    UnfocusedNotEmpty,
    FocusedEmpty,
    FocusedNotEmpty,
}

/** Outlined field colours of the design system: accent when focused, outline otherwise. */
@Composable
fun inputTextFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedBorderColor = AppTheme.colors.accent,
    unfocusedBorderColor = AppTheme.colors.outline,
    errorBorderColor = AppTheme.colors.error,
    cursorColor = AppTheme.colors.accent,
)

/** Input fields are at least the design system's input height. */
fun Modifier.inputFieldStyle(): Modifier = heightIn(min = AppDimens.inputHeight)

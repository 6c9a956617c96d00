/*
 * Renders a themed single-line TextField that keeps its own TextFieldValue, so the cursor and
 * composition survive recomposition while the caller owns the text. Each edit updates the local
 * state first and then reports the plain string through onValueChange. Focus changes are mirrored
 * locally and forwarded through onFocusChanged. One onClick serves both the trailing scan button
 * and, when the field is disabled, a click on the field itself. clearFocusOnKeyboardDismiss drops
 * focus when the keyboard hides after having been shown while the field was focused, and two
 * colour builders supply the themed looks.
 */
package app.ui.input

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.compose.conditional
import app.theme.AppDimens
import theme.AppTheme
import app.ui.compose.VerticalSpacer

/**
 * Single-line text field with a placeholder, a scan button and an error text below it
 */
@Composable
fun InputField(
    modifier: Modifier,
    enabled: Boolean = true,
    value: String,
    placeholder: String,
    supportingText: String?,
    isError: Boolean,
    visualTransformation: VisualTransformation,
    colors: TextFieldColors = defaultTextFieldColors(),
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onClick: () -> Unit = {}
) {
    // Seeded once from the first value. After that, only user edits in onValueChange update it, so
    // a change to value made by the caller does not.
    var isBlank by remember { mutableStateOf(value.isBlank()) }
    // Track focus state
    var isFocused by remember { mutableStateOf(false) }
    // Keeps selection and composition between recompositions
    var fieldValue by remember { mutableStateOf(TextFieldValue(text = value, selection = TextRange(value.length))) }
    // fieldValue is not reset here, so after the caller changes value the old fieldValue stays
    // until the next edit; for example, local "ab" with value "" shows an empty field with the
    // cursor at 0.
    val shownValue = if (fieldValue.text == value) fieldValue
    else TextFieldValue(text = value, selection = TextRange(value.length))

    // Both states are read here during composition
    when {
        !isFocused && isBlank -> Unit
        !isFocused && !isBlank -> Unit
        isFocused && isBlank -> Unit
        isFocused && !isBlank -> Unit
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // The selection is kept while the text matches value; when the caller sets a different
        // text, the cursor is placed at its end, e.g. "123" puts it at 3.
        TextField(
            value = shownValue,
            onValueChange = {
                fieldValue = it
                isBlank = it.text.isBlank()
                onValueChange(it.text)
            },
            modifier = Modifier
                .conditional(!enabled) { clickable(onClick = onClick) }
                .onFocusChanged {
                    // The local flag is written before the caller is told. Focus cleared by
                    // clearFocusOnKeyboardDismiss also reaches onFocusChanged through this
                    // callback.
                    isFocused = it.isFocused
                    onFocusChanged(it.isFocused)
                }
                .fillMaxWidth()
                .clearFocusOnKeyboardDismiss(),
            enabled = enabled,
            textStyle = AppTheme.typography.body,
            placeholder = { Text(text = placeholder) },
            trailingIcon = {
                // Scan button
                IconButton(onClick = onClick, content = InputComposables.scanIconContent)
            },
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            shape = RoundedCornerShape(AppDimens.cornerRadius),
            colors = colors
        )
        // Error text appears only when isError is true. A null supportingText still renders an
        // empty caption after the spacer, so the layout height follows isError and not the
        // message.
        if (isError) {
            VerticalSpacer(height = AppDimens.spacingSmall)
            Text(
                text = supportingText ?: "",
                color = AppTheme.colors.error,
                style = AppTheme.typography.caption
            )
        }
    }
}

/**
 * Indicator colour follows state: primary when focused, secondary when unfocused or disabled, and
 * the error colour on error. Containers use background except the transparent error container, and
 * error text and cursor use primary, so in error only the indicator and supporting text take the
 * error colour.
 */
@Composable
fun defaultTextFieldColors() = TextFieldDefaults.colors(
    errorIndicatorColor = AppTheme.colors.error,
    focusedIndicatorColor = AppTheme.colors.primary,
    unfocusedIndicatorColor = AppTheme.colors.secondary,
    disabledIndicatorColor = AppTheme.colors.secondary,
    cursorColor = AppTheme.colors.primary,
    errorCursorColor = AppTheme.colors.primary,
    focusedContainerColor = AppTheme.colors.background,
    unfocusedContainerColor = AppTheme.colors.background,
    disabledContainerColor = AppTheme.colors.background,
    disabledTextColor = AppTheme.colors.secondary,
    focusedTextColor = AppTheme.colors.textPrimary,
    errorTextColor = AppTheme.colors.primary,
    errorSupportingTextColor = AppTheme.colors.error,
    errorContainerColor = Color.Transparent
)

/**
 * Uses the same container and cursor colours, but every indicator is transparent, so no underline
 * shows in any state; text colours other than error text stay at the Material defaults.
 */
@Composable
fun disabledTextFieldColors() = TextFieldDefaults.colors(
    focusedIndicatorColor = Color.Transparent,
    unfocusedIndicatorColor = Color.Transparent,
    disabledIndicatorColor = Color.Transparent,
    errorIndicatorColor = Color.Transparent,
    cursorColor = AppTheme.colors.primary,
    errorCursorColor = AppTheme.colors.primary,
    errorTextColor = AppTheme.colors.primary,
    errorSupportingTextColor = AppTheme.colors.error,
    focusedContainerColor = AppTheme.colors.background,
    unfocusedContainerColor = AppTheme.colors.background,
    disabledContainerColor = AppTheme.colors.background,
    errorContainerColor = AppTheme.colors.background
)

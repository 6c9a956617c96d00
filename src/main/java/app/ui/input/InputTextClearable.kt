/*
 * Draws a Material 3 outlined text field with a trailing clear button, an optional loading spinner
 * and an error line underneath. Two public entry points, one for plain String text and one for
 * TextFieldValue, both forward to InputTextClearableContent, which picks the matching
 * OutlinedTextField overload through isTextFieldValue. The component never stores the text. The
 * caller owns the value and receives each edit through a change callback, and the clear button
 * only calls onClearClick, so emptying the field is the caller's job. Focus is tracked locally and
 * combined with enabled and blankness in shouldShowClearIcon on every recomposition.
 */
package app.ui.input

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme
import app.ui.compose.VerticalSpacer
import app.ui.compose.withTestTag
import androidx.compose.material3.CircularProgressIndicator
import app.ui.compose.conditional
import ru.sylavan.app.R

/**
 * Variant for callers that hold a TextFieldValue and so control selection as well as text. It sets
 * isTextFieldValue so edits reach onTextFieldValueChange, passes the caller's interactionSource
 * through, fixes loading off and readOnly false, and keeps the Content default of single-line
 * input.
 */
@Composable
fun InputTextClearableWithValue(
    modifier: Modifier,
    enabled: Boolean = true,
    value: TextFieldValue,
    placeholder: String,
    leadingIcon: (@Composable () -> Unit)? = null,
    clearIcon: Painter = painterResource(R.drawable.ic_clear_in_circle),
    errorMessage: String? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    colors: TextFieldColors = inputTextFieldColors(),
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    testTagPrefix: String = "",
    testTagSuffix: String = "",
    onValueChange: (TextFieldValue) -> Unit,
    onFocusChange: (Boolean) -> Unit = {},
    onClearClick: () -> Unit,
    onClick: () -> Unit = {},
    interactionSource: MutableInteractionSource? = null
) {
    InputTextClearableContent(
        modifier = modifier,
        enabled = enabled,
        isTextFieldValue = true,
        isLoading = false,
        textFieldValue = value,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        clearIcon = clearIcon,
        errorMessage = errorMessage,
        isError = isError,
        visualTransformation = visualTransformation,
        colors = colors,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        testTagPrefix = testTagPrefix,
        testTagSuffix = testTagSuffix,
        onTextFieldValueChange = onValueChange,
        onFocusChange = onFocusChange,
        onClearClick = onClearClick,
        onClick = onClick,
        interactionSource = interactionSource,
        readOnly = false
    )
}

/**
 * Variant for plain String text, with edits routed to onValueChange. It passes no interaction
 * source, so this path cannot observe press or focus interactions from outside.
 */
@Composable
fun InputTextClearable(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    value: String,
    isLoading: Boolean = false,
    leadingIcon: (@Composable () -> Unit)? = null,
    clearIcon: Painter = painterResource(R.drawable.ic_clear_in_circle),
    placeholder: String,
    errorMessage: String? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    colors: TextFieldColors = inputTextFieldColors(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    testTagPrefix: String = "",
    testTagSuffix: String = "",
    onValueChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit = {},
    onClearClick: () -> Unit,
    onClick: () -> Unit = {},
    singleLine: Boolean = true,
    readOnly: Boolean = false
) {
    InputTextClearableContent(
        modifier = modifier,
        enabled = enabled,
        value = value,
        isLoading = isLoading,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        clearIcon = clearIcon,
        errorMessage = errorMessage,
        isError = isError,
        visualTransformation = visualTransformation,
        colors = colors,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        testTagPrefix = testTagPrefix,
        testTagSuffix = testTagSuffix,
        onValueChange = onValueChange,
        onFocusChange = onFocusChange,
        onClearClick = onClearClick,
        onClick = onClick,
        interactionSource = null,
        singleLine = singleLine,
        readOnly = readOnly
    )
}

/**
 * Only one of value or textFieldValue is read, chosen by isTextFieldValue, and only the matching
 * change callback is called. The other pair keeps its defaults, which is why both callbacks
 * default to no-op objects.
 */
@Composable
fun InputTextClearableContent(
    modifier: Modifier,
    enabled: Boolean,
    isTextFieldValue: Boolean = false,
    value: String = "",
    isLoading: Boolean,
    textFieldValue: TextFieldValue = TextFieldValue(""),
    placeholder: String,
    leadingIcon: (@Composable () -> Unit)?,
    clearIcon: Painter,
    errorMessage: String?,
    isError: Boolean,
    visualTransformation: VisualTransformation,
    colors: TextFieldColors,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    testTagPrefix: String,
    testTagSuffix: String,
    onValueChange: (String) -> Unit = NoOpStringCallback,
    onTextFieldValueChange: (TextFieldValue) -> Unit = NoOpTextFieldValueCallback,
    onFocusChange: (Boolean) -> Unit,
    onClearClick: () -> Unit,
    onClick: () -> Unit,
    interactionSource: MutableInteractionSource?,
    singleLine: Boolean = true,
    readOnly: Boolean
) {
    // This initial value is overwritten in the same composition by the assignment below, so
    // visibility always comes from shouldShowClearIcon.
    var showClear by remember { mutableStateOf(!value.isBlank()) }
    // Keyed on the text of both modes, so blankness is recomputed whenever the shown text changes.
    // For example, typing "a" into an empty field turns it from true to false, and a text of only
    // spaces still counts as blank.
    val isTextBlank by remember(isTextFieldValue, textFieldValue.text, value) {
        mutableStateOf(if (isTextFieldValue) textFieldValue.text.isBlank() else value.isBlank())
    }
    // Starts unfocused and changes only through onFocusChanged below.
    var isFocused by remember { mutableStateOf(false) }
    // Runs on every recomposition, including the one caused when a focus change writes isFocused.
    showClear = shouldShowClearIcon(
        enabled = enabled,
        isFocused = isFocused,
        isBlank = isTextBlank
    )

    // A field that can't be edited reports taps through onClick
    val clickableWhenLocked = !enabled || readOnly
    // Built from a fresh Modifier rather than the caller's modifier. The caller's modifier goes on
    // the outer Column, so its size and padding wrap both the field and the error line.
    val fieldModifier = Modifier
        .conditional(clickableWhenLocked) { clickable { onClick() } }
        .onFocusChanged { state ->
            isFocused = state.isFocused
            // Local state is updated first so the clear icon follows focus, and the caller then
            // gets the same flag.
            onFocusChange(state.isFocused)
        }
        .fillMaxWidth()
        .inputFieldStyle()
    // Both text field branches use this one shape, so their outlines match.
    val shape = RoundedCornerShape(AppDimens.inputCornerRadius)

    // The placeholder is kept to one line and ellipsized, so a long hint never grows the field.
    val placeholderContent: @Composable () -> Unit = {
        Text(
            text = placeholder,
            color = AppTheme.colors.placeholder,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.inputText
        )
    }
    val textStyle = AppTheme.typography.inputText

    // The spinner takes precedence over the clear button. While isLoading is true, no clear button
    // appears even if the text is non-blank and the field is enabled.
    val trailingIcon: @Composable () -> Unit = {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(AppPaddings.loaderPadding)
                    .size(AppDimens.loaderSize),
                color = AppTheme.colors.loader
            )
        } else {
            if (showClear) {
                // The tag is built from a fixed base plus the caller's prefix and suffix, so
                // several fields on one screen can be told apart in tests.
                IconButton(
                    onClick = { onClearClick() },
                    modifier = Modifier.withTestTag(
                        "GInputTextClearableInner_clearIcon",
                        testTagPrefix,
                        testTagSuffix
                    )
                ) {
                    // With a null contentDescription the button carries no spoken label.
                    Icon(
                        painter = clearIcon,
                        contentDescription = null
                    )
                }
            }
        }
    }

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // The two branches differ only in the value type and the callback they forward to, and
        // every other argument is identical.
        if (isTextFieldValue) {
            OutlinedTextField(
                value = textFieldValue,
                onValueChange = { onTextFieldValueChange(it) },
                modifier = fieldModifier.withTestTag("GInputTextClearableInner", testTagPrefix, testTagSuffix),
                enabled = enabled,
                readOnly = readOnly,
                textStyle = textStyle,
                placeholder = placeholderContent,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                isError = isError,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                interactionSource = interactionSource,
                shape = shape,
                colors = colors
            )
        } else {
            OutlinedTextField(
                value = value,
                onValueChange = { onValueChange(it) },
                modifier = fieldModifier.withTestTag("GInputTextClearableInner", testTagPrefix, testTagSuffix),
                enabled = enabled,
                readOnly = readOnly,
                textStyle = textStyle,
                placeholder = placeholderContent,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                isError = isError,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                interactionSource = interactionSource,
                shape = shape,
                colors = colors
            )
        }
        // The spacer and text appear only when isError is true. A null errorMessage still adds the
        // spacer and an empty line, so the field's total height changes whenever isError toggles.
        if (isError) {
            VerticalSpacer(AppDimens.errorSpacing)
            Text(
                text = errorMessage ?: "",
                modifier = Modifier.withTestTag("GInputTextClearableInner_ErrorView", testTagPrefix, testTagSuffix),
                color = AppTheme.colors.error,
                style = AppTheme.typography.errorText
            )
        }
    }
}

// The clear icon is shown for an enabled field that holds non-blank text
@Composable
fun shouldShowClearIcon(
    enabled: Boolean,
    isFocused: Boolean,
    isBlank: Boolean
): Boolean {
    // A disabled field never shows the clear button, whatever its focus or text.
    if (!enabled) return false
    // Maps focus and blankness to one of four states. For example, isFocused false with text "abc"
    // gives UnfocusedNotEmpty.
    val state = when {
        !isFocused && isBlank -> InputFocusState.UnfocusedEmpty
        !isFocused && !isBlank -> InputFocusState.UnfocusedNotEmpty
        isFocused && isBlank -> InputFocusState.FocusedEmpty
        else -> InputFocusState.FocusedNotEmpty
    }
    // Focus does not change the outcome: both NotEmpty states give true and both Empty states give
    // false, so the result equals !isBlank once enabled is true.
    return when (state) {
        InputFocusState.UnfocusedEmpty -> false
        InputFocusState.UnfocusedNotEmpty -> true
        InputFocusState.FocusedEmpty -> false
        InputFocusState.FocusedNotEmpty -> true
    }
}

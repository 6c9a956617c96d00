/*
 * Draws a full-width text field whose floating label changes size and color according to focus,
 * blank content and error state, with an optional trailing icon button and an optional error line
 * beneath it. The caller owns the text: edits leave through onValueChange and return as value,
 * while local state holds only blankness and focus. Presses, clicks and focus changes each go to
 * their own callback, and the default callbacks do nothing.
 */
package app.ui.input

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme
import app.ui.compose.sizedSpacer
import app.ui.compose.withIndexedTag

@Composable
public fun GInputTextLabeled(
    modifier: Modifier = Modifier,
    icon: Int? = null,
    enabled: Boolean = true,
    value: String,
    label: String,
    errorText: String? = null,
    textColor: Color = AppTheme.colors.textPrimary,
    hintColor: Color = AppTheme.colors.textSecondary,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    colors: TextFieldColors = defaultTextFieldColors(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    testTag: String = "",
    testTagSuffix: String = "",
    onValueChange: (String) -> Unit = EmptyStringAction,
    onPress: () -> Unit = EmptyAction,
    onClick: () -> Unit = NoOpAction,
    onFocusChanged: (Boolean) -> Unit = EmptyBooleanAction,
    singleLine: Boolean = true,
) {

    // isBlank is reseeded from value whenever value changes, and this field's own onValueChange
    // updates it too, so a value set from outside also moves the label.
    var isBlank by remember(value) { mutableStateOf(value.isBlank()) }
    // Set only by the onFocusChanged modifier below, and false on first composition, so the label
    // starts in an unfocused state.
    var isFocused by remember { mutableStateOf(false) }

    // Merges the two flags into one of four states. For example, a focused field holding "a" gives
    // FocusedNotEmpty. Whitespace-only text counts as blank, so "  " while unfocused gives
    // UnfocusedEmpty.
    val focusState = when {
        isFocused && !isBlank -> InputFocusState.FocusedNotEmpty
        isFocused -> InputFocusState.FocusedEmpty
        !isBlank -> InputFocusState.UnfocusedNotEmpty
        else -> InputFocusState.UnfocusedEmpty
    }

    // Remembered so it survives recomposition, and passed to TextField so that isPressed reflects
    // presses on the field itself.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Notifies the caller every time the field gets pressed
    LaunchedEffect(isPressed) {
        // The effect restarts on every change of isPressed, and this guard fires onPress only when
        // a press starts, not when it is released.
        if (isPressed) {
            onPress()
        }
    }
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // Both the body of the field and the trailing icon call the same onClick. Local focus
        // state is updated before the caller is told, so the label and the callback agree.
        val textFieldModifier = Modifier
            .clickable(onClick = { onClick() })
            .onFocusChanged {
                isFocused = it.isFocused
                onFocusChanged(it.isFocused)
            }
            .clearFocusOnKeyboardDismiss()
            .fillMaxWidth()
            .withIndexedTag("GInputTextLabeledInner", testTag, testTagSuffix)

        // Null means no trailing slot at all; otherwise the drawable id is wrapped in a clickable
        // icon that has no content description.
        val trailingIcon: (@Composable () -> Unit)? = icon?.let { iconRes ->
            {
                IconButton(onClick = { onClick() }) {
                    Icon(painter = painterResource(id = iconRes), contentDescription = null)
                }
            }
        }

        TextField(
            value = value,
            onValueChange = { newText ->
                isBlank = newText.isBlank()
                onValueChange(newText)
            },
            modifier = textFieldModifier,
            enabled = enabled,
            textStyle = AppTheme.typography.body,
            label = {
                val titleTextStyle = when {
                    // An error always forces the small caption style; without one, only the
                    // unfocused blank state keeps the large body style.
                    isError -> AppTheme.typography.caption
                    else -> when (focusState) {
                        InputFocusState.UnfocusedEmpty -> AppTheme.typography.body
                        InputFocusState.UnfocusedNotEmpty,
                        InputFocusState.FocusedEmpty,
                        InputFocusState.FocusedNotEmpty -> AppTheme.typography.caption
                    }
                }
                val labelColor = when {
                    // An error color overrides focus; otherwise the label uses the accent color
                    // while focused and the secondary color when not, whatever the content.
                    isError -> AppTheme.colors.error
                    else -> when (focusState) {
                        InputFocusState.FocusedEmpty,
                        InputFocusState.FocusedNotEmpty -> AppTheme.colors.accent
                        InputFocusState.UnfocusedEmpty,
                        InputFocusState.UnfocusedNotEmpty -> AppTheme.colors.textSecondary
                    }
                }
                Text(
                    text = label,
                    modifier = Modifier.padding(horizontal = AppPaddings.horizontal),
                    color = labelColor,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = titleTextStyle,
                )
            },
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            interactionSource = interactionSource,
            shape = RoundedCornerShape(AppDimens.inputCornerRadius),
            colors = colors,
        )

        // The spacer and message appear only while isError is true. A null errorText still draws
        // the spacer and an empty line, so the gap below the field is kept.
        if (isError) {
            sizedSpacer(size = AppDimens.errorSpacing)
            // Tagged from the same testTag and suffix as the inner field but with a distinct base
            // name, so tests can find the message on its own.
            Text(
                modifier = Modifier.withIndexedTag(
                    "GInputTextLabeledInner_ErrorView", testTag, testTagSuffix
                ),
                text = errorText ?: "",
                style = AppTheme.typography.caption,
                color = AppTheme.colors.error,
            )
        }
    }
}

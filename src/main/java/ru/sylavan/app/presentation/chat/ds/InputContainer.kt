/*
 * Renders the chat input row: an attach button, a multi-line text field and an optional send
 * button. The caller owns the text, so the field shows textFieldValue and passes each edit back
 * through onValueChange. The single isActive flag sets the enabled state of every control, the
 * icon tint, the text colour and the border, so it switches the whole row between active and
 * inactive looks. Only focus is kept locally, and it is used just to choose the border.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import app.ui.compose.withTestTag
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InputContainer(
    modifier: Modifier = Modifier,
    onAddFileClick: () -> Unit,
    onSendClick: () -> Unit,
    textFieldValue: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    showSendButton: Boolean,
    isActive: Boolean,
    placeholderText: String
) {
    // The three padding calls add up to extraLarge on the sides, large on top and medium at the
    // bottom. Bottom alignment keeps both buttons level with the field's lower edge as wrapped
    // text makes the field taller.
    Row(
        modifier = modifier
            .padding(horizontal = AppPaddings.extraLarge)
            .padding(top = AppPaddings.large)
            .padding(bottom = AppPaddings.medium),
        horizontalArrangement = Arrangement.spacedBy(AppPaddings.medium),
        verticalAlignment = Alignment.Bottom
    ) {
        val shape = RoundedCornerShape(AppDimens.cornerRadius)
        val iconTint =
            if (isActive) AppTheme.colors.primary else AppTheme.colors.secondary

        // Overriding the minimum interactive size with inputHeight makes each IconButton's minimum
        // touch target match the text field's minimum height, so all three controls start at the
        // same height.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides AppDimens.inputHeight) {
            IconButton(
                onClick = onAddFileClick,
                modifier = Modifier.background(AppTheme.colors.background, shape),
                enabled = isActive
            ) {
                Icon(imageVector = Icons.Default.Add, contentDescription = null, tint = iconTint)
            }

            val focusedBorderColor = AppTheme.colors.primary
            val unfocusedBorderColor = AppTheme.colors.secondary
            // One source is shared by BasicTextField and DecorationBox, so the decoration reacts
            // to the same focus and press events as the field itself.
            val interactionSource = remember { MutableInteractionSource() }
            // Focus is stored separately through onFocusChanged because the border is drawn by a
            // modifier outside the decoration box.
            var isTextFieldFocused by remember { mutableStateOf(false) }

            // Border is highlighted only while the field is focused and input is enabled
            val borderColor by remember(isTextFieldFocused, isActive) {
                // The remember keys are focus and isActive, so the colour is recomputed only when
                // one of them changes.
                mutableStateOf(if (isTextFieldFocused && isActive) focusedBorderColor else unfocusedBorderColor)
            }
            val borderWidth by remember(isTextFieldFocused, isActive) {
                // A focused but disabled field still gets the thin border, because both conditions
                // must hold for borderFocused.
                mutableStateOf(if (isTextFieldFocused && isActive) AppDimens.borderFocused else AppDimens.border)
            }
            val textColor =
                if (isActive) AppTheme.colors.textPrimary else AppTheme.colors.secondary

            // weight(1f) gives the field all the width left between the buttons. With maxLines set
            // to 7, the field grows line by line up to seven lines and then scrolls its content.
            BasicTextField(
                value = textFieldValue,
                onValueChange = { onValueChange(it) },
                modifier = Modifier
                    .heightIn(min = AppDimens.inputHeight)
                    .weight(1f)
                    .border(borderWidth, borderColor, shape)
                    .onFocusChanged { isTextFieldFocused = it.isFocused },
                enabled = isActive,
                textStyle = AppTheme.typography.body.copy(color = textColor),
                maxLines = 7,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(AppTheme.colors.primary),
                decorationBox = { innerTextField ->
                    TextFieldDefaults.DecorationBox(
                        value = textFieldValue.text,
                        innerTextField = innerTextField,
                        enabled = isActive,
                        singleLine = false,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        placeholder = { Text(text = placeholderText) },
                        shape = shape
                    )
                }
            )

            // When the flag is false the send button leaves the composition entirely, and the
            // weighted field takes over its width.
            if (showSendButton) {
                // The test tag lets UI tests find this button. The attach button has no tag.
                IconButton(
                    onClick = onSendClick,
                    modifier = Modifier
                        .background(AppTheme.colors.background, shape)
                        .withTestTag("sendButton"),
                    enabled = isActive
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.Send,
                        contentDescription = null,
                        tint = iconTint
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun InputContainerPreview() {
    AppTheme(false) {
        InputContainer(
            onAddFileClick = {},
            onSendClick = {},
            textFieldValue = TextFieldValue(""),
            onValueChange = {},
            showSendButton = true,
            isActive = true,
            placeholderText = "Сообщение"
        )
    }
}

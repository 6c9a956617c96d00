/*
 * Puts the message input bar inside an AnimatedVisibility block. Content() passes every stored
 * value and callback unchanged to InputContainer, adding a full-width rectangular background in
 * the theme's primaryLvl1 colour.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.TextFieldValue
import app.theme.AppThemeLocal

internal class InputContainerVisibilityComposable(
    private val onAttachClick: () -> Unit,
    private val onSendClick: () -> Unit,
    private val inputState: TextFieldValue,
    private val onInputChange: (TextFieldValue) -> Unit,
    private val isEnabled: Boolean,
    private val isSending: Boolean,
    private val hint: String
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The arguments are positional. onAttachClick and onSendClick share a type, as do
        // isEnabled and isSending, so swapping either pair would still compile but would wire the
        // wrong behaviour.
        InputContainer(
            Modifier
                .background(AppThemeLocal.AppColorsKey.current.primaryLvl1, RectangleShape)
                .fillMaxWidth(),
            onAttachClick,
            onSendClick,
            inputState,
            onInputChange,
            isEnabled,
            isSending,
            hint
        )
    }
}

package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Handler that ignores the text field value it receives.
 */
private object NoOpItemClick : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        /* noop*/
    }
}

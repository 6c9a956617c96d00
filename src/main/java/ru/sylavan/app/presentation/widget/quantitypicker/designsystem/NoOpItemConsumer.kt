package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Accepts a text field value and drops it without effect.
 */
object NoOpItemConsumer : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) = Unit
}

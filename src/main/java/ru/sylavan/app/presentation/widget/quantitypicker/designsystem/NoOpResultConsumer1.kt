package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Stateless consumer that drops its TextFieldValue argument.
 */
object NoOpResultConsumer1 : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) = Unit
}

package ru.sylavan.app.presentation.search.ds

import androidx.compose.ui.text.input.TextFieldValue

internal object NoOpConsumer : (TextFieldValue) -> Unit {
    /**
     * Ignores the value; shared no-op callback for TextFieldValue.
     */
    override fun invoke(value: TextFieldValue) {}
}

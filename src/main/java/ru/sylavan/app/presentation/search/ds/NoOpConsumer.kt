package ru.sylavan.app.presentation.search.ds

import androidx.compose.ui.text.input.TextFieldValue as n0_2

internal object NoOpConsumer : (n0_2) -> Unit {
    /**
     * Ignores the value; shared no-op callback for n0_2.
     */
    override fun invoke(value: n0_2) {}
}

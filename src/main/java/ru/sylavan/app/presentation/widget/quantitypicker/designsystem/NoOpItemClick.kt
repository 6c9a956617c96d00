package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Click handler that ignores the scope it receives.
 */
private object NoOpItemClick : (TextFieldValue) -> Unit {
    override fun invoke(layoutScopeParam: TextFieldValue) {
        /* noop*/
    }
}

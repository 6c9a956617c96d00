package ru.sylavan.app.presentation.chat.ds

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Named function class for ignoring input state action
 */
internal object IgnoreInputStateAction : (TextFieldValue) -> Unit {
    /**
     * Drops input changes, which leaves the field uneditable through this callback.
     */
    override fun invoke(text: TextFieldValue) {
        // Ничего не делаем
    }
}

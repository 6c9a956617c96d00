/*
 * A text-field change handler that discards each new value it receives.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.ui.text.input.TextFieldValue

private object TextValueNullCheck : (TextFieldValue) -> Unit {
        override fun invoke(p1: TextFieldValue) {
            // No-op
        }
    }

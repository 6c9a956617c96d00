/*
 * Wraps a text-field change handler so that edits which would make the text longer than 3000
 * characters are dropped.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.ui.text.input.TextFieldValue

private class MaxLengthTextFilter(private val onValueChange: (TextFieldValue) -> Unit) : (TextFieldValue) -> Unit {
        override fun invoke(newValue: TextFieldValue) {
            // A value of exactly 3000 characters passes; at 3001 characters onValueChange is not
            // called.
            if (newValue.text.length <= 3000) {
                onValueChange(newValue)
            }
        }
    }

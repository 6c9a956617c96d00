package ru.sylavan.app.presentation.chat.ds

import i4.n0_2

/**
 * Drops edits whose text would exceed 3000 characters.
 */
private class MaxLengthTextFilter(private val onValueChange: (n0_2) -> Unit) : (n0_2) -> Unit {
        override fun invoke(newValue: n0_2) {
            // A length of exactly 3000 is still accepted; longer values are ignored and the
            // previous value stays.
            if (newValue.a.a.length <= 3000) {
                onValueChange(newValue)
            }
        }
    }

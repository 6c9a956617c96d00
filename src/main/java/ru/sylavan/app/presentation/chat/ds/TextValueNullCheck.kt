package ru.sylavan.app.presentation.chat.ds

import i4.n0_2

/**
 * Default text change listener that discards every value.
 */
private object TextValueNullCheck : (n0_2) -> Unit {
        override fun invoke(p1: n0_2) {
            // No-op
        }
    }

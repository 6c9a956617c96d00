package ru.sylavan.app.presentation.chat.ds

import androidx.compose.runtime.MutableState as t1_2
import z2.y_2

/**
 * Copies a boolean from each event into the held state.
 */
private class BooleanStateUpdater(private val state: t1_2<Boolean>) : (y_2) -> Unit {
            override fun invoke(value: y_2) {
                // Writing the state value replaces the previous value.
                state.value = value.a()
            }
        }

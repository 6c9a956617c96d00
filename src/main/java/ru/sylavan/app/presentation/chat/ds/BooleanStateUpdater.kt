/*
 * A focus-change callback that writes the element's isFocused flag into the given MutableState,
 * overwriting it on every event.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

private class BooleanStateUpdater(private val state: MutableState<Boolean>) : (FocusState) -> Unit {
            override fun invoke(value: FocusState) {
                state.value = value.isFocused
            }
        }

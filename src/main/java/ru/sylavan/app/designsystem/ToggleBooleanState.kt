/*
 * Negates the current Boolean state on each call, disregarding the value argument entirely.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState

class ToggleBooleanState(
    private val state: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = !state.value
    }
}

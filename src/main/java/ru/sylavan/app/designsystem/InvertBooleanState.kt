/*
 * Flips the held Boolean state on each call; the passed value is ignored.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState

class InvertBooleanState(
    private val state: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = !state.value
    }
}

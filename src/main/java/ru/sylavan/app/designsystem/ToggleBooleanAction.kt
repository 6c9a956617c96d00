package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState

/**
 * Lambda that just toggles a Boolean state.
 */
class ToggleBooleanAction(
    private val booleanState: MutableState<Boolean>
) : () -> Unit {
    /**
     * Each call flips the current value, so two calls restore the original state.
     */
    override fun invoke() {
        booleanState.value = !booleanState.value
    }
}

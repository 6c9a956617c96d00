package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState

/**
 * Lambda that just toggles a Boolean state, ignoring its argument.
 */
class ToggleBooleanConsumer(
    private val booleanState: MutableState<Boolean>
) : (Boolean) -> Unit {
    /**
     * The argument is never read; the new value depends only on the current state.
     */
    override fun invoke(p1: Boolean) {
        booleanState.value = !booleanState.value
    }
}

package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState

/**
 * Lambda that just toggles a Boolean state, ignoring its argument.
 *
 * The same as [ToggleBooleanConsumer].
 */
class ToggleBooleanArgAction(
    private val booleanState: MutableState<Boolean>
) : (Boolean) -> Unit {
    /**
     * Same as ToggleBooleanConsumer: p1 is ignored, so passing true still flips a true state to
     * false.
     */
    override fun invoke(p1: Boolean) {
        booleanState.value = !booleanState.value
    }
}

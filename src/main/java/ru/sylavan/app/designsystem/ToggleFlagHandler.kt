/*
 * A callback that flips the shared boolean state, so two calls in a row restore the original
 * value.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState

internal class ToggleFlagHandler(

    private val state: MutableState<Boolean>
) : Function0<Unit>

{
    override fun invoke() {
        state.value = state.value.not()
    }
}

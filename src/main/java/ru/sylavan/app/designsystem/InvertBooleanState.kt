package ru.sylavan.app.designsystem

import h2.MutableState

class InvertBooleanState(
    private val state: MutableState<Boolean>,
) : (Boolean) -> Unit {
    /**
     * The passed value is ignored, so two calls restore the original state.
     */
    override fun invoke(value: Boolean) {
        state.value = !state.value
    }
}

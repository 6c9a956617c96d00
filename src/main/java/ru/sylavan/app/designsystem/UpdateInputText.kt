/*
 * Stores every new text value it receives into the wrapped string state.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState

class UpdateInputText(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}

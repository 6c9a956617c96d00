/*
 * Clears the wrapped string state by writing an empty string on invoke.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState

class ResetTextValue(
    private val state: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        state.value = ""
    }
}

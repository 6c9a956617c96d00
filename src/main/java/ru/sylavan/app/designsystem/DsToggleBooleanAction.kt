/*
 * Flips the shared Boolean state on each call, so two calls restore the original value.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState

internal class DsToggleBooleanAction(
    private val flag: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        flag.value = !flag.value
    }
}

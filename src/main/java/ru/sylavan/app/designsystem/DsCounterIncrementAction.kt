/*
 * Adds one to the shared counter on each call; writing the state notifies composables that read
 * it.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState

internal class DsCounterIncrementAction(
    private val counter: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        counter.value = counter.value + 1
    }
}

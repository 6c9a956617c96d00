/*
 * Subtracts one from the shared counter on each call; no floor is applied, so 0 becomes -1.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState

internal class DsCounterDecrementAction(
    private val counter: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        counter.value = counter.value - 1
    }
}

/*
 * Each call builds a separate false-initialised state, so callers never share one instance.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object DsFalseResultSupplier : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}

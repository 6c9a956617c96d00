/*
 * Creates a new mutable Boolean state that starts at false on every invocation.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object DsFalseResultDefault : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}

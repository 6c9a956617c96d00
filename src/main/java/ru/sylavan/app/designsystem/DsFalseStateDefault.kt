/*
 * Supplies a fresh observable Boolean holder set to false each time it runs.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object DsFalseStateDefault : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}

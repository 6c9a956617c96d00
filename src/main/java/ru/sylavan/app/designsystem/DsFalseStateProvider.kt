/*
 * Returns a newly allocated Compose state holding false; repeated calls give distinct instances.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object DsFalseStateProvider : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}

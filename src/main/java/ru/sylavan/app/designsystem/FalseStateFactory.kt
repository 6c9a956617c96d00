/*
 * Each call creates a new Boolean state starting at false, not wrapped in remember.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val FalseStateFactory: () -> MutableState<Boolean> = { mutableStateOf(false) }

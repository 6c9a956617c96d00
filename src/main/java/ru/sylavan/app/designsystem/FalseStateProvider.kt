package ru.sylavan.app.designsystem

import h2.MutableState
import h2.mutableStateOf

/**
 * Each call builds a new state starting at false, so callers never share one.
 */
val FalseStateProvider: () -> MutableState<Boolean> = {
    mutableStateOf(false)
}

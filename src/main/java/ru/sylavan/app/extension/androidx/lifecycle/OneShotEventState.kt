package ru.sylavan.app.extension.androidx.lifecycle

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy

/**
 * A small helper that holds a one-shot value in a snapshot state.
 */
abstract class OneShotEventState<T>(
    initialValue: T? = null,
) {

    /**
     * The value to be consumed
     */
    private val state = mutableStateOf(initialValue, neverEqualPolicy())

    /**
     * Consumes the value by clearing it
     */
    internal fun consume() {
        // Clearing writes null to the snapshot state, so readers recompose and see no pending
        // value.
        this._value = null
    }

    /**
     * The container's state
     */
    val value: T?
        get() = _value

    /**
     * The state holds the value untyped, so it is cast back to T on read.
     */
    @Suppress("UNCHECKED_CAST")
    var _value: T?
        get() = state.value as T?
        set(value) {
            state.value = value
        }
}

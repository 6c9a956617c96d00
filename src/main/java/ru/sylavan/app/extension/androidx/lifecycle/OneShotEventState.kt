package ru.sylavan.app.extension.androidx.lifecycle

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.sylavan.app.designsystem.base.BaseViewModelCoroutineScope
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

/**
 * Delivers the current event to the composition once and clears it, so a recomposition with the
 * same holder does not fire it again.
 */
@Composable
fun <T> OneShotEventState<T>.ObserveEvent(onEvent: (T) -> Unit) {
    val value = value
    // Keeps the latest callback without restarting the effect when only the lambda changes.
    val currentOnEvent by rememberUpdatedState(onEvent)
    // Delivers a pending event once, then clears it
    LaunchedEffect(value) {
        if (value != null) {
            currentOnEvent(value)
            consume()
        }
    }
}

/**
 * Emits each non-null value and clears the holder right after, so a collector sees an event once;
 * nulls from clearing are filtered out.
 */
fun <T> OneShotEventState<T>.asFlow(): Flow<T> = snapshotFlow { value }
    .filterNotNull()
    .onEach { consume() }

/**
 * Helper function to call a data holder without using parentheses.
 */
fun OneShotMutableEventState<Unit>.call() {
    // Posting Unit marks the event as pending; it stays set until consumed or reset.
    postValue(Unit)
}

/**
 * Mirrors a compose [State] into a [LiveData] for as long as the scope is active.
 */
fun <T> BaseViewModelCoroutineScope.liveDataFromState(state: State<T>): LiveData<T> {
    // Starts with the current state so observers get a value before the first snapshot emission.
    val liveData = MutableLiveData(state.value)
    launch {
        // postValue lets emissions come from any thread; rapid changes may be merged into the
        // latest one.
        snapshotFlow { state.value }.collect { liveData.postValue(it) }
    }
    return liveData
}

package ru.sylavan.app.designsystem.mvi

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Forwards lifecycle events to the latest callback held in [state]. */
class StateEventObserver(
    private val state: State<(LifecycleOwner, Lifecycle.Event) -> Unit>,
) : LifecycleEventObserver {

    /**
     * Reads state.value per event rather than caching it, so the callback current at dispatch time
     * runs.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        state.value.invoke(source, event)
    }
}

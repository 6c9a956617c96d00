/*
 * Compose helpers that tie lifecycle callbacks and one-off flow events to the composition's
 * LifecycleOwner. LifecycleEvent registers a StateEventObserver that reads the newest callback
 * through State. Each SingleEventEffect overload collects its flow only while the owner is at
 * least lifecycleState.
 */
package ru.sylavan.app.designsystem.mvi

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

@Composable
fun LifecycleEvent(onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    // Held as State so the observer calls the latest lambda without being re-registered on each
    // recomposition.
    val currentOnEvent = rememberUpdatedState(onEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)

    // Keyed on the owner, so a new owner runs onDispose to remove the old observer before a fresh
    // one is added.
    DisposableEffect(key1 = lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val callback = StateEventObserver(currentOnEvent)
        lifecycle.addObserver(callback)
        onDispose {
            lifecycle.removeObserver(callback)
        }
    }
}

@Composable
fun <T> SingleEventEffect(
    sideEffectFlow: Flow<T>,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    collector: (T) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Restarts only when the flow instance changes.
    LaunchedEffect(sideEffectFlow) {
        // Suspends until the owner is destroyed. The block is cancelled whenever the state drops
        // below lifecycleState and relaunched when it returns.
        lifecycleOwner.repeatOnLifecycle(lifecycleState) {
            sideEffectFlow.collect { sideEffect ->
                collector(sideEffect)
            }
        }
    }
}

@Composable
fun <T> SingleEventEffect(
    sideEffectFlow: Flow<T>,
    context: Context,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    collector: (T, Context) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Unlike the overload above, this one also restarts when the owner or the context changes.
    LaunchedEffect(sideEffectFlow, lifecycleOwner, context) {
        lifecycleOwner.repeatOnLifecycle(lifecycleState) {
            sideEffectFlow.collect { sideEffect ->
                collector(sideEffect, context)
            }
        }
    }
}

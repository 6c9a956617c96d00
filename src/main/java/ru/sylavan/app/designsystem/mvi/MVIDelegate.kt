/*
 * Holds screen state in a MutableStateFlow exposed read-only, and delivers side effects and
 * navigation through buffered channels read as flows. Sending is launched in the caller's scope
 * and switched to the main dispatcher, while state changes go through atomic updates.
 */
package ru.sylavan.app.designsystem.mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MVIDelegate<UiState, UiAction, SideEffect, Navigation>(
    initialUiState: UiState,
) : MVI<UiState, UiAction, SideEffect, Navigation> {
    private val stateFlow: MutableStateFlow<UiState> = MutableStateFlow(initialUiState)
    override val uiState: StateFlow<UiState> = stateFlow.asStateFlow()

    /**
     * Channels are created on first access; with receiveAsFlow each event reaches only one
     * collector, and buffered events wait until one collects.
     */
    private val sideEffectMutable = lazy { Channel<SideEffect>(Channel.BUFFERED) }
    private val sideEffectFlow = lazy { sideEffectMutable.value.receiveAsFlow() }

    private val navigationMutable = lazy { Channel<Navigation>(Channel.BUFFERED) }
    private val navigationFlow = lazy { navigationMutable.value.receiveAsFlow() }

    override fun CoroutineScope.emitSideEffect(effect: SideEffect) {
        launch {
            // Main.immediate skips redispatch when already on the main thread; send suspends only
            // while the buffer is full.
            withContext(Dispatchers.Main.immediate) {
                sideEffectMutable.value.send(effect)
            }
        }
    }

    override val navigation: Flow<Navigation> get() = navigationFlow.value
    override val sideEffect: Flow<SideEffect> get() = sideEffectFlow.value

    override fun CoroutineScope.navigate(nav: Navigation) {
        launch {
            withContext(Dispatchers.Main.immediate) {
                navigationMutable.value.send(nav)
            }
        }
    }

    /**
     * A no-op that does not handle any action.
     */
    override fun onAction(uiAction: UiAction) {}

    override fun updateUiState(newUiState: UiState) {
        stateFlow.update { newUiState }
    }

    /**
     * update may rerun block if the state changed concurrently, so block should be free of side
     * effects.
     */
    override fun updateUiState(block: (UiState) -> UiState) {
        stateFlow.update { currentState -> block(currentState) }
    }
}

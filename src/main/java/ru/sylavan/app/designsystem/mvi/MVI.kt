/*
 * Defines the contract a screen model exposes: state that can be replaced or transformed and is
 * read as a StateFlow, one-off side effects and navigation events as flows, and one entry point
 * for actions.
 */
package ru.sylavan.app.designsystem.mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface MVI<UiState, UiAction, SideEffect, Navigation> {
    fun updateUiState(newUiState: UiState)
    fun updateUiState(block: (UiState) -> UiState)
    val uiState: StateFlow<UiState>

    /**
     * Emission is an extension on CoroutineScope, so it runs in the caller's scope.
     */
    fun CoroutineScope.emitSideEffect(effect: SideEffect)
    val navigation: Flow<Navigation>
    val sideEffect: Flow<SideEffect>

    fun CoroutineScope.navigate(nav: Navigation)

    fun onAction(uiAction: UiAction)
}

/*
 * Factory that returns an MVIDelegate typed as the MVI interface.
 */
package ru.sylavan.app.designsystem.mvi

fun <UiState, UiAction, SideEffect, Navigation> mvi(initialUiState: UiState): MVI<UiState, UiAction, SideEffect, Navigation> =
    MVIDelegate(initialUiState)

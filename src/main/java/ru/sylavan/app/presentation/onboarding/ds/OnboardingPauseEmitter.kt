package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * Pauses only the indicator of the page held in pageState, leaving other pages untouched.
 */
private suspend fun OnboardingPauseEmitter(
    eventFlow: ItemList<MutableProgressIndicatorEventFlow>,
    pageState: MutableState<Int>,
) {
    eventFlow[pageState.value]
        .flow
        .emit(ProgressIndicatorState.PAUSED)
}

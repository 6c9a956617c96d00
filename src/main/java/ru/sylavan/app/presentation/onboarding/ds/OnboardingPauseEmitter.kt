/*
 * Pauses the indicator of the page held in pageState by emitting PAUSED on that page's flow, with
 * the index read at call time.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.ImmutableList

private suspend fun OnboardingPauseEmitter(
    eventFlow: ImmutableList<MutableProgressIndicatorEventFlow>,
    pageState: MutableState<Int>,
) {
    eventFlow[pageState.value]
        .flow
        .emit(ProgressIndicatorState.PAUSED)
}

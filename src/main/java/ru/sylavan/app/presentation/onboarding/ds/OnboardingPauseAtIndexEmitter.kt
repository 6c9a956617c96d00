/*
 * Emits PAUSED on the progress-indicator flow at pageIndex, which must be a valid list index.
 */
package ru.sylavan.app.presentation.onboarding.ds

import kotlinx.collections.immutable.ImmutableList

internal suspend fun OnboardingPauseAtIndexEmitter(
    eventFlow: ImmutableList<MutableProgressIndicatorEventFlow>,
    pageIndex: Int,
) {
    eventFlow[pageIndex].flow.emit(ProgressIndicatorState.PAUSED)
}

/*
 * Emits RESUMED on the progress-indicator flow at pageIndex, which must be a valid list index.
 */
package ru.sylavan.app.presentation.onboarding.ds

import kotlinx.collections.immutable.ImmutableList

internal suspend fun OnboardingResumeAtIndexEmitter(
    eventFlow: ImmutableList<MutableProgressIndicatorEventFlow>,
    pageIndex: Int,
) {
    eventFlow[pageIndex].flow.emit(ProgressIndicatorState.RESUMED)
}

package ru.sylavan.app.presentation.onboarding.ds

import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * Resumes the indicator at pageIndex, which must be a valid index into eventFlow.
 */
internal suspend fun OnboardingResumeAtIndexEmitter(
    eventFlow: ItemList<MutableProgressIndicatorEventFlow>,
    pageIndex: Int,
) {
    eventFlow[pageIndex].flow.emit(ProgressIndicatorState.RESUMED)
}

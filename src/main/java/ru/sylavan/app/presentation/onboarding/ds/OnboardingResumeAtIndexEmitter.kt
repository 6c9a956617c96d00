package ru.sylavan.app.presentation.onboarding.ds

import collections.ItemList

/**
 * Resumes the indicator at pageIndex, which must be a valid index into eventFlow.
 */
internal suspend fun OnboardingResumeAtIndexEmitter(
    eventFlow: ItemList<MutableProgressIndicatorEventFlow>,
    pageIndex: Int,
) {
    eventFlow[pageIndex].flow.emit(ProgressIndicatorState.RESUMED)
}

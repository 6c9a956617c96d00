/*
 * Chooses the story move for a page: when isLast is true it calls moveToPreviousStory, otherwise
 * moveToNextStory, and both get the same indicator flows, page state and index.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.ImmutableList

internal suspend fun OnboardingAutoAdvanceSuspend(
    isLast: Boolean,
    pageIndex: Int,
    eventFlow: ImmutableList<MutableProgressIndicatorEventFlow>,
    pageState: MutableState<Int>,
    fragment: OnboardingFragmentDS,
) {
    if (isLast) {
        fragment.moveToPreviousStory(eventFlow, pageState, pageIndex)
    } else {
        fragment.moveToNextStory(eventFlow, pageState, pageIndex)
    }
}

/*
 * When the current screen is not paused, resumes the next page's progress indicator and then sets
 * pageState to that page; the jump is logged in both cases.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.ImmutableList

private suspend fun OnboardingPageChangeSuspend(
    eventFlow: ImmutableList<MutableProgressIndicatorEventFlow>,
    pageState: MutableState<Int>,
    fragment: OnboardingFragmentDS,
    isCurrentScreenPaused: Boolean,
    currentIndex: Int,
) {
    if (!isCurrentScreenPaused) {
        // currentIndex + 1 must be a valid index. For example, index 2 resumes flow 3 and then
        // sets pageState to 3.
        eventFlow[currentIndex + 1]
            .flow
            .emit(ProgressIndicatorState.RESUMED)
        pageState.value = currentIndex + 1
    }
    fragment.logNextStoryJump(currentIndex)
}

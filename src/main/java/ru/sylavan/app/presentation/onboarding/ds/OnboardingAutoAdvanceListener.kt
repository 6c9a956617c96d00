/*
 * Turns a non-suspending callback given a page index and a last-page flag into a launched
 * coroutine that runs OnboardingAutoAdvanceSuspend with the fragment's shared state.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

private class OnboardingAutoAdvanceListener(
    private val fragment: OnboardingFragmentDS,
    private val eventFlow: ImmutableList<MutableProgressIndicatorEventFlow>,
    private val pageState: MutableState<Int>,
) : Function2<Int, Boolean, Unit> {
    override fun invoke(pageIndex: Int, isLast: Boolean) {
        // invoke returns at once, and the story move runs later in compositionScope.
        fragment.compositionScope.launch {
            OnboardingAutoAdvanceSuspend(
                isLast, pageIndex, eventFlow, pageState, fragment,
            )
        }
    }
}

/*
 * Wraps a page-selected callback: each call launches a coroutine in the fragment's
 * compositionScope that emits PAUSED on the given page's progress-indicator flow.
 */
package ru.sylavan.app.presentation.onboarding.ds

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

private class OnboardingPageSelectedListener(
    private val fragment: OnboardingFragmentDS,
    private val eventFlow: ImmutableList<MutableProgressIndicatorEventFlow>,
) : Function1<Int, Unit> {
    override fun invoke(pageIndex: Int) {
        fragment.compositionScope.launch {
            OnboardingPauseAtIndexEmitter(eventFlow, pageIndex)
        }
    }
}

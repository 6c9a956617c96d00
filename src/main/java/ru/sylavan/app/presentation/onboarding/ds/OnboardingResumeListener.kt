/*
 * Wraps a page-index callback: each call launches a coroutine in the fragment's compositionScope
 * that resumes that page's progress indicator through OnboardingResumeAtIndexEmitter.
 */
package ru.sylavan.app.presentation.onboarding.ds

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

private class OnboardingResumeListener(
    private val fragment: OnboardingFragmentDS,
    private val eventFlow: ImmutableList<MutableProgressIndicatorEventFlow>,
) : Function1<Int, Unit> {
    override fun invoke(pageIndex: Int) {
        fragment.compositionScope.launch {
            OnboardingResumeAtIndexEmitter(eventFlow, pageIndex)
        }
    }
}

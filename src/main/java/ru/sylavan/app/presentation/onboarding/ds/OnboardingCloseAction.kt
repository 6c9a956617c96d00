/*
 * Handles closing onboarding: it reads the current page index from pageState, looks up that story,
 * reports it to the view model, then calls navigateToReceivingMethodSelection.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.runtime.MutableState

private class OnboardingCloseAction(
    private val fragment: OnboardingFragmentDS,
    private val pageState: MutableState<Int>,
) : Function0<Unit> {
    override fun invoke() {
        val screen = OnboardingFragmentDS.stories[pageState.value]
        // Tracking runs before navigation, so the story reported is the one on screen.
        fragment.viewModel.trackCloseOnboarding(screen)
        fragment.viewModel.navigateToReceivingMethodSelection()
    }
}

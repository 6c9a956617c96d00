/*
 * Looks up the onboarding screen at the stored index in the fragment's shared screen list and
 * reports it as opened.
 */
package rt

import ru.sylavan.app.presentation.onboarding.ds.OnboardingFragmentDS

class ScreenOpenTracker(
    private val index: Int,
    private val fragment: OnboardingFragmentDS
) {
    suspend operator fun invoke() {
        val screen = OnboardingFragmentDS.onboardingScreens[index]
        fragment.manuallyTrackScreenOpen(screen)
    }
}

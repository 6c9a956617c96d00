package ru.sylavan.app.presentation.splash

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.clickBeside

/**
 * On the first launch, with no store chosen yet, the app shows the onboarding stories,
 * each moving on to the next by itself; their close icon leads on to the receiving method, and the
 * next launch skips the stories.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingOnFirstLaunchTest : AppWithBackendTest() {

    @Test
    fun aFirstTimeUserSeesTheStoriesOnce() {
        // One frame a turn, as a device draws one a vsync: the host otherwise draws frame after
        // frame in one turn and runs through a story's five seconds at once.
        ShadowChoreographer.setPaused(true)
        val screen = open().waitFor("Onboarding1").waitFor("Onboarding2")
        // the close icon, the story's one button
        screen.clickBeside("Onboarding2").waitFor("How would you like to get your order?")
        val again = open().waitFor("How would you like to get your order?")
        again.until("no stories on the next launch") { !again.shows("Onboarding") }
    }
}

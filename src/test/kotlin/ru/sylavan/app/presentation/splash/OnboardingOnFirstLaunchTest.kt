package ru.sylavan.app.presentation.splash

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppScreen
import ru.sylavan.app.AppWithBackendTest

/**
 * Jobs 1 and 2: on the first launch, with no store chosen yet, the app shows the onboarding stories;
 * after the last one it leads to the receiving method, and the next launch skips the stories.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingOnFirstLaunchTest : AppWithBackendTest() {

    @Test
    fun aFirstTimeUserSeesTheStoriesOnce() {
        // The stories move on by themselves too, so the first one may already have passed.
        val screen = open().waitFor("Onboarding")
        // The close icon at the top right ends them.
        if (screen.shows("Onboarding")) screen.tapCloseIcon()
        screen.waitFor("How would you like to get your order?")
        val again = open().waitFor("How would you like to get your order?")
        again.until("no stories on the next launch") { !again.shows("Onboarding") }
    }

    /** The icon without a label at the story's top right: the one clickable of the stories. */
    private fun AppScreen.tapCloseIcon(): AppScreen {
        val owner = generateSequence(listOf<View>(activity.window.decorView)) { views ->
            views.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<ViewRootForTest>().first { it.view.isShown }
        val nodes = generateSequence(listOf(owner.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap { n -> n.children }.ifEmpty { null } }.flatten()
        val close = nodes.filter { it.config.contains(SemanticsActions.OnClick) }.minBy { it.boundsInWindow.top - it.boundsInWindow.right }
        close.config[SemanticsActions.OnClick].action!!.invoke()
        return settle()
    }
}

/*
 * Renders SimpleButton inside AppTheme under Robolectric, finds it by its text, clicks it once and
 * checks that the click reached the callback. Two rules run in order: the first registers
 * ComponentActivity with the package manager, and the second then launches it to host the content.
 */
package app.counter

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import theme.AppTheme

/**
 * The plain Application replaces the app's own, so the app's start-up does not run for this test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SimpleButtonTest {
    // The compose rule starts a bare ComponentActivity, which the app's manifest does not declare.
    @get:Rule(order = 0) val hostActivity = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    /**
     * Order 1 makes this rule start only after the rule of order 0 has registered the activity.
     */
    @get:Rule(order = 1) val compose = createComposeRule()

    @Test fun buttonShowsItsTextInTheAppThemeAndTakesClicks() {
        var clicks = 0
        compose.setContent {
            AppTheme(darkTheme = false) {
                SimpleButton(text = "Оформить заказ", type = ButtonType.Primary, onClick = { clicks++ })
            }
        }
        compose.onNodeWithText("Оформить заказ").assertIsDisplayed().performClick()
        // performClick delivers a single click, so exactly 1 shows the callback ran once.
        assertEquals(1, clicks)
    }
}

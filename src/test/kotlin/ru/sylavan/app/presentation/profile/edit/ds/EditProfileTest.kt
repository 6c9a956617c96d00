package ru.sylavan.app.presentation.profile.edit.ds

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppScreen
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.R
import ru.sylavan.app.signIn

/** Job 30: the signed-in user edits the profile by its link; the backend then holds the new name, email and birthday. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest : AppWithBackendTest() {

    private fun user() = backendCall("GET", "v1/lk/profile?include=user")

    private fun openEditing(): AppScreen {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        signIn()
        signIn(register = false)
        return open("links.shop.example://profile").click("Анна").waitFor("Surname")
    }

    @Test
    fun theNameAndEmailAreSaved() {
        val screen = openEditing().type("Name", "Мария").type("Surname", "Иванова").type("Email", " maria@example.com ")
        screen.click("Save").waitFor("Мария Иванова").waitFor("Profile data changed")
        // The snackbar's text stands beside its icon, light on a dark ground.
        val text = screen.roots().firstNotNullOf { it.findViewById<TextView>(R.id.textViewTitle) }
        val bar = text.parent as View
        assertTrue(text.left >= bar.requireViewById<View>(R.id.imageViewLogo).right)
        assertTrue(Color.luminance((bar.background as GradientDrawable).color!!.defaultColor) < Color.luminance(text.currentTextColor) - 0.5f)
        assertTrue(user(), user().contains("\"first_name\":\"Мария\"") && user().contains("\"last_name\":\"Иванова\"") && user().contains("\"email\":\"maria@example.com\""))
    }

    /** The birthday is picked in its sheet, whose Cancel and OK read as words, and saved. */
    @Test
    fun thePickedBirthdayIsSaved() {
        val screen = openEditing().click("Birthday").waitFor("Cancel").click("OK").waitFor("01.01.1990")
        screen.click("Save").until("the birthday saved") { user().contains("\"birth_date\":\"1990-01-01\"") }
    }

    /** A malformed email is shown under its field; the screen stays and nothing is saved. */
    @Test
    fun aMalformedEmailIsShownAndNothingIsSaved() {
        val screen = openEditing().type("Name", "Мария").type("Email", "maria@").click("Save").waitFor("Field email contains error")
        assertTrue(screen.shows("Surname"))
        assertTrue(user().contains("\"first_name\":\"Анна\""))
    }
}

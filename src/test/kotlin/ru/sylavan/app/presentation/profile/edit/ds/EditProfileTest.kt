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
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.presentation.auth.addcard.AddCardFragmentDS
import ru.sylavan.app.signIn
import ru.sylavan.app.signInAtSso
import ru.sylavan.app.text
import ru.sylavan.app.touchText

/** The signed-in user edits the profile by its link; the backend then holds the new name, email and birthday. */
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

    /** A new user signed in at the SSO page and registered there; editing the profile shows the name, phone and gender. */
    @Test
    fun aUserRegisteredAfterTheSsoPageSeesTheirData() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        koin.get<ConfigRepository>().setOnboardingIsCommitted()
        val screen = open("links.shop.example://card").click("Продолжить").signInAtSso("79001234567")
            .waitFor(text(R.string.your_name_and_surname)).type(text(R.string.name), "Анна").type(text(R.string.surname), "Петрова")
            .click(text(R.string.next)).waitFor(text(R.string.enter_email)).type("*", "anna@example.com").click(text(R.string.next))
            .waitFor(text(R.string.enter_birthday_and_gender)).type(text(R.string.birthday_hint), "01021990")
            .touchText(text(R.string.female)).click(text(R.string.next)).waitFor(text(R.string.check_data)).click(text(R.string.register))
        screen.until("the add-card step") { screen.fragments().any { it is AddCardFragmentDS } }
        open("links.shop.example://profile").click("Анна Петрова").waitFor("Петрова").waitFor("9001234567").waitFor("Female")
    }
}

package ru.sylavan.app.presentation.auth.solmetec.qiuck

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppScreen
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.R
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.presentation.auth.addcard.AddCardFragmentDS
import ru.sylavan.app.presentation.auth.solmetec.step2.ProfileEmailFillingFragmentDS
import ru.sylavan.app.presentation.main.general.home.HomeFragment
import ru.sylavan.app.signInAtSso
import ru.sylavan.app.text
import ru.sylavan.app.touchText

/**
 * A new user signed in at SSO registers through the name, email, birthday and review
 * steps (Female tapped where it is drawn); the last step adds a loyalty card by its number
 * and the app goes on to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest : AppWithBackendTest() {

    @Test
    fun aNewUserRegistersAndAddsACard() {
        val screen = emailStep().type("*", "anna@example.com").click(text(R.string.next))
            .waitFor(text(R.string.enter_birthday_and_gender))
            .type(text(R.string.birthday_hint), "01021990").touchText(text(R.string.female)).click(text(R.string.next))
            .waitFor(text(R.string.check_data)).click(text(R.string.register))
        screen.until("the add-card step") { screen.fragments().any { it is AddCardFragmentDS } }
            .type("*", "27700000123").type("_\u202f_\u202f_", "123").click(text(R.string.add))
            .until("the main screen") { screen.fragments().any { it is HomeFragment } }

        val profile = backendCall("GET", "v1/lk/profile?include=user")
        assertTrue(profile, profile.contains("\"first_name\":\"Анна\"") && profile.contains("\"email\":\"anna@example.com\"")
            && profile.contains("\"birth_date\":\"1990-02-01\"") && profile.contains("\"sex_code\":\"F\""))
        assertTrue(backendCall("GET", "v1/lk/user-cards").contains("\"number\":\"27700000123\""))
    }

    /** An email the backend refuses is shown under its field, and the registration stays at that step. */
    @Test
    fun aRefusedEmailIsShownAtItsField() {
        val screen = emailStep().type("*", "anna..k@example.com").click(text(R.string.next)).waitFor("Некорректный email")
        screen.settle()
        assertTrue(screen.fragments().last() is ProfileEmailFillingFragmentDS)
    }

    /** From a login-only link through the SSO page to the registration's email step. */
    private fun emailStep(): AppScreen {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        koin.get<ConfigRepository>().setOnboardingIsCommitted()
        return open("links.shop.example://card").click("Продолжить").signInAtSso("79001234567")
            .waitFor(text(R.string.your_name_and_surname)).type(text(R.string.name), "Анна").click(text(R.string.next))
            .waitFor(text(R.string.enter_email))
    }
}

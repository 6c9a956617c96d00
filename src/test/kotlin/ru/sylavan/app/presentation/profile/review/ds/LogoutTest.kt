package ru.sylavan.app.presentation.profile.review.ds

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.nodeShowing
import ru.sylavan.app.presentation.main.BottomNavFragment
import ru.sylavan.app.signIn
import ru.sylavan.app.touchTag

/** Logging out from the profile's toolbar signs the user out and returns to the main screen, whose home page has no bonus card then. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest : AppWithBackendTest() {

    @Test
    fun logoutSignsTheUserOutAndReturnsToMain() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        signIn()
        signIn(register = false)
        val screen = open("links.shop.example://profile").waitFor("Анна")
        assertTrue("the toolbar's title is drawn", screen.nodeShowing("Profile").boundsInWindow.width > 0)
        // A finger's tap where the toolbar draws the logout icon.
        screen.touchTag("profile_review_toolbar_block_logout_btn")
        screen.click("Logout from this").waitFor("Logout from this alert").click("Logout")
            .until("back on the main screen") { screen.fragments().any { it is BottomNavFragment } && !screen.shows("Logout from profile") }
        assertFalse(koin.get<AuthTokenInteractor>().isUserLoggedIn)
        // the home page, loaded again for a guest, has no bonus card
        screen.waitFor("Скидки").until("no bonus balance") { !screen.shows("Bonuses balance") }
    }
}

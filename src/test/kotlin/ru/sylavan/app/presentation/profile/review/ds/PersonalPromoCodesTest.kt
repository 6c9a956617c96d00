package ru.sylavan.app.presentation.profile.review.ds

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.nodeShowing
import ru.sylavan.app.signIn

/** The personal promo codes, opened from the profile and by their link, list the user's codes. */
@RunWith(RobolectricTestRunner::class)
class PersonalPromoCodesTest : AppWithBackendTest() {

    @Test
    fun thePersonalPromoCodesAreListed() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        signIn()
        signIn(register = false)
        open("links.shop.example://profile").click("Promocodes").waitFor("WELCOME10").waitFor("FRUIT200")
        val screen = open("links.shop.example://profile/promos").waitFor("WELCOME10").waitFor("FRUIT200")
        // The first code is drawn below the toolbar, not under it.
        assertTrue(screen.nodeShowing("WELCOME10").boundsInWindow.top >= screen.nodeShowing("Promocodes").boundsInWindow.bottom)
    }
}

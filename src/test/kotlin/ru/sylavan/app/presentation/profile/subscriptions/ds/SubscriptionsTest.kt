/*
 * Checks one permission flag on the server before and after a UI toggle. It must start false, and
 * the test then polls user() until the toggle's save has made it true.
 */
package ru.sylavan.app.presentation.profile.subscriptions.ds

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.signIn
import ru.sylavan.app.toggle

/** The subscriptions screen shows the user's permissions; turning on the hypermarket's mailings saves it on the server. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsTest : AppWithBackendTest() {

    private fun user() = backendCall("GET", "v1/lk/profile?include=user")

    @Test
    fun theHypermarketMailingsAreTurnedOn() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        signIn()
        signIn(register = false)
        assertTrue(user().contains("\"communicationperm_pll\":false"))
        val screen = open("links.shop.example://profile").click("Manage subscriptions")
        // until repeats the server check instead of asserting once, so a save that lands a little
        // later still passes.
        screen.toggle("акциях гипермаркета").until("saved on the server") { user().contains("\"communicationperm_pll\":true") }
    }
}

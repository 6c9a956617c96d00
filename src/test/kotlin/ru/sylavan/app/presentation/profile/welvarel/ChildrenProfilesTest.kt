/*
 * Opens the children list from the profile and waits for the backend's child, Маша, born
 * 12.05.2019, then checks how both values are read. Tapping Add kid should open the sheet found by
 * the text My kids bs.
 */
package ru.sylavan.app.presentation.profile.welvarel

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.signIn
import org.junit.Assert.assertTrue
import ru.sylavan.app.readable

/** The profile's children screen lists the children the backend keeps; adding one tells where it is done. */
@RunWith(RobolectricTestRunner::class)
class ChildrenProfilesTest : AppWithBackendTest() {

    @Test
    fun theChildrenAreListedAndAddingOneIsExplained() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        signIn()
        signIn(register = false)
        val screen = open("links.shop.example://profile").click("My kids").waitFor("Маша").waitFor("12.05.2019")
        assertTrue("the child's name and birth date each read on a line", screen.readable("Маша", 1) && screen.readable("12.05.2019", 1))
        screen.click("Add kid").waitFor("My kids bs")
    }
}

/*
 * Drives the profile's receivers screen through the UI and checks each step against the backend's
 * profile data, fetched by recipients(). One test takes a single recipient through a fixed order:
 * a refused save, a valid save, an edit and a delete. Each step starts from the screen the
 * previous step left. The checks read the response as raw text, so they match substrings rather
 * than parsed fields.
 */
package ru.sylavan.app.presentation.profile.receivers.ds

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.clickTag
import ru.sylavan.app.designsystem.bottomsheet.MessageBottomSheetDS
import ru.sylavan.app.signIn
import ru.sylavan.app.swipeLeft
import ru.sylavan.app.readable

/** An order recipient added (a short phone refused), edited and deleted after confirming, from the profile. */
@RunWith(RobolectricTestRunner::class)
class RecipientsTest : AppWithBackendTest() {

    /**
     * Returns the profile with its recipients as raw text; the checks below look for substrings
     * such as "phone":"79005556677", so they depend on the response's exact formatting.
     */
    private fun recipients() = backendCall("GET", "v1/lk/profile?include=recipients")

    @Test
    fun aRecipientIsAddedEditedAndDeleted() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        signIn()
        signIn(register = false)
        val screen = open("links.shop.example://profile").click("Receivers").click("Add receiver").waitFor("Receiver name")

        // 900555 has only six digits, so Save should show the phone field's error instead of
        // saving.
        screen.type("Receiver name", "Пётр").type("Phone number hint", "900555").type("Email", "petr@example.com")
            .click("Save").waitFor("Field phone error")
        assertFalse("nothing saved with a short phone", recipients().contains("Пётр"))
        // The phone field is found by its current text, the +7 (900) prefix. Ten digits are typed,
        // and the backend keeps them as 79005556677.
        screen.type("+7 (900)", "9005556677").click("Save").waitFor("petr@example.com")
        assertTrue("the phone and email under the name are seen", screen.readable("+7\u00a0(900)\u00a0555-66-77, petr@example.com"))
        assertTrue(recipients().contains("\"phone\":\"79005556677\""))

        // The row is swiped left before the tag is clicked; the tag's _0 is the first row, the
        // only recipient here.
        screen.swipeLeft("Пётр").clickTag("recipients_list_block_recipient_edit_btn_0").waitFor("Recipient data")
        screen.type("Пётр", "Пётр Петров").click("Save").waitFor("Пётр Петров")
        assertTrue(recipients().contains("\"name\":\"Пётр Петров\""))

        screen.swipeLeft("Пётр Петров").clickTag("recipients_list_block_recipient_close_btn_0").click("Delete")
            .until("the recipient gone and the sheet closed") { !screen.shows("Пётр") && !screen.shows("Delete receiver") }
        assertTrue(screen.fragments().none { it is MessageBottomSheetDS })
        // indexOf returns -1 only when the name appears nowhere in the response.
        assertEquals(-1, recipients().indexOf("Пётр"))
    }
}

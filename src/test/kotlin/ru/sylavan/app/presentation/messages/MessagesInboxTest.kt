package ru.sylavan.app.presentation.messages

import com.squareup.moshi.Moshi
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppScreen
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.R
import ru.sylavan.app.clickTag
import ru.sylavan.app.data.model.request.MessagesFilter
import ru.sylavan.app.longClick
import ru.sylavan.app.presentation.auth.sso.SSOFragmentDS
import ru.sylavan.app.printed
import ru.sylavan.app.signIn
import ru.sylavan.app.swipeLeft
import ru.sylavan.app.text

/** The inbox by its link: a message read, one marked read by a swipe or in edit mode, one deleted after the sheet asks; a guest is asked to sign in. */
@RunWith(RobolectricTestRunner::class)
class MessagesInboxTest : AppWithBackendTest() {

    private fun unread() = backendCall("GET", "v1/lk/messages:unread-count")

    @Test
    fun aMessageIsReadMarkedReadAndDeleted() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        signIn()
        signIn(register = false)
        val screen = open("links.shop.example://messages").waitFor("Добро пожаловать!")
        // the message's time is shown in Moscow time (UTC+3), in the list and in the message
        val stamp = Regex("\"time\":\"([^\"]+)\"").find(backendCall("POST", "v2/lk/messages", """{"pagination":{"page":1,"per_page":10}}"""))!!.groupValues[1]
        val time = OffsetDateTime.parse(stamp).atZoneSameInstant(ZoneOffset.ofHours(3)).format(DateTimeFormatter.ofPattern("HH:mm"))
        screen.waitFor(time)

        screen.swipeLeft("Добро пожаловать!").clickTag("red_notification")
            .until("marked read on the server") { unread().contains("\"message_count\":0") }

        screen.click("Добро пожаловать!").waitFor("Собирайте бонусы за каждую покупку.").waitFor(time).back().waitFor("Добро пожаловать!")
        screen.swipeLeft("Добро пожаловать!").clickTag("delete_notification").click(text(R.string._continue))
            .until("the message gone") { !screen.shows("Добро пожаловать!") }
        assertFalse(backendCall("POST", "v2/lk/messages", """{"pagination":{"page":1,"per_page":10}}""").contains("Добро"))
    }

    /** A long press starts edit mode with the message selected; a tap there keeps it selected rather than opening it; the panel marks it read. */
    @Test
    fun aMessageSelectedInEditModeIsMarkedRead() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        signIn()
        signIn(register = false)
        val screen = open("links.shop.example://messages").longClick("Добро пожаловать!").waitFor(text(R.string.messages_selected, 1))
            .click("Добро пожаловать!").waitFor(text(R.string.messages_selected, 1)).click(text(R.string.bottom_sheet_mark_all))
        screen.until("marked read on the server") { unread().contains("\"message_count\":0") }
        assertFalse(screen.shows("Собирайте бонусы"))
    }

    @Test
    fun aGuestIsAskedToSignInAndNothingIsLoaded() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        lateinit var screen: AppScreen
        val log = printed { screen = open("links.shop.example://messages").waitFor("Login to account") }
        assertFalse("no messages asked for", log.contains("lk/messages"))
        screen.click("Login to account").click("Продолжить")
            .until("the sign-in flow opened") { screen.fragments().any { it is SSOFragmentDS } }
    }

    /** A filter object without its category is read with the defaults, as its adapter's synthetic constructor fills them. */
    @Test
    fun aFilterWithoutCategoryIsRead() {
        assertEquals(MessagesFilter(), Moshi.Builder().build().adapter(MessagesFilter::class.java).fromJson("{}"))
    }
}

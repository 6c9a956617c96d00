package ru.sylavan.app.presentation.chat.ds

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.clickTag
import ru.sylavan.app.signIn

/** Job 39: the signed-in user writes to the support chat; the operator answers, and both stay in the history. */
@RunWith(RobolectricTestRunner::class)
class SupportChatTest : AppWithBackendTest() {

    /** A signed-in user past the choice of a receiving method. */
    private fun signedIn() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        signIn()
        signIn(register = false)
    }

    @Test
    fun aMessageIsAnsweredAndKeptInTheHistory() {
        signedIn()
        val screen = open("links.shop.example://chat").waitFor("Сообщение")
        screen.type("Сообщение", "Как копить бонусы?").clickTag("sendButton")
            .waitFor("Покажите бонусную карту на кассе или войдите в приложение перед заказом.")
        open("links.shop.example://chat").waitFor("Покажите бонусную карту на кассе").waitFor("Как копить бонусы?")
    }
}

package ru.sylavan.app.presentation.chat.ds

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.clickBeside
import ru.sylavan.app.clickTag
import ru.sylavan.app.signIn

/** The signed-in user writes to the support chat and sends it a file; the operator answers, and all stay in the history. */
@RunWith(RobolectricTestRunner::class)
class SupportChatTest : AppWithBackendTest() {

    /** A signed-in user past the choice of a receiving method. */
    private fun signedIn() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        signIn()
        signIn(register = false)
    }

    @Test
    fun aMessageAndAFileAreSentAndKeptInTheHistory() {
        signedIn()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val file = File(app.cacheDir, "voice.mp3").apply { writeText("ID3 voice") }
        val screen = open("links.shop.example://chat").waitFor("Сообщение")
        // the add-file button beside the message field opens the system's picker, which answers with the chosen file
        screen.clickBeside("Сообщение")
        val picker = shadowOf(screen.activity).nextStartedActivityForResult
        shadowOf(screen.activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(app, "ru.sylavan.app.fileprovider", file)))
        screen.waitFor("voice.mp3").clickTag("sendButton").settle(3000)
        screen.type("Сообщение", "Как копить бонусы?").clickTag("sendButton")
            .waitFor("Покажите бонусную карту на кассе или войдите в приложение перед заказом.")
        // the chat left and opened anew shows the history
        screen.back()
        val again = open("links.shop.example://chat").waitFor("Покажите бонусную карту на кассе").waitFor("Как копить бонусы?")
        again.until("the file's own name, no id before it") { "voice.mp3" in again.texts() }
    }
}

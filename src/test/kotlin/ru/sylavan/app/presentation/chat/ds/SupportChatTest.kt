package ru.sylavan.app.presentation.chat.ds

import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.PlayServicesPresent
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.signIn
import ru.sylavan.app.withApp

/** Job 39: the signed-in user writes to the support chat; the operator's answer follows, and both stay in the history. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
class SupportChatTest {

    private fun ChatViewModelDS.texts() = chatItemsState.messages.filterIsInstance<ChatItemDS.Message>()
        .map { (if (it is ChatItemDS.Message.ClientMessage && it.isCreated) "client: " else "operator: ") + it.text }

    @Test
    fun aMessageIsAnsweredAndKeptInTheHistory() = withApp {
        signIn()
        val chat = GlobalContext.get().get<ChatViewModelDS>()
        runMainLooperUntil { chat.chatState.isAllowInput }
        chat.updateInputText(TextFieldValue("Как копить бонусы?"))
        chat.sendMessage()
        // The list shows the newest first.
        val expected = listOf("operator: Покажите бонусную карту на кассе или войдите в приложение перед заказом.",
            "client: Как копить бонусы?")
        runMainLooperUntil { chat.texts() == expected }
        chat.closeChat(true)

        val reopened = GlobalContext.get().get<ChatViewModelDS>()
        runMainLooperUntil { reopened.texts().size == 2 }
        assertEquals(expected, reopened.texts())
    }
}

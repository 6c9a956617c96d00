package ru.sylavan.app.presentation.messages

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.PlayServicesPresent
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.domain.auth.ConfirmPhoneInteractor
import ru.sylavan.app.domain.auth.RequestCodeInteractor
import ru.sylavan.app.domain.messages.MessagesInteractor
import ru.sylavan.app.presentation.messages.list.ds.MessageListItem
import ru.sylavan.app.presentation.messages.list.ds.MessageListViewModelDS
import ru.sylavan.app.printed
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.startApp
import ru.sylavan.app.withBackend

/** Job 40: a signed-in user's inbox shows the backend's messages; opening one marks it read there. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class MessagesInboxTest {

    @Test
    fun inboxShowsMessagesAndMarksTheOpenedOneRead() = withBackend {
        val koin = startApp()
        val messages = koin.get<MessagesInteractor>()
        runBlocking {
            lateinit var ticket: String
            val log = printed {
                runBlocking {
                    ticket = koin.get<RequestCodeInteractor>()
                        .requestCode("79001234567", ApplicationProvider.getApplicationContext<Application>().resources)
                }
            }
            val code = Regex("SMS code for 79001234567: (\\d+)").find(log)!!.groupValues[1]
            koin.get<ConfirmPhoneInteractor>().confirmPhone("79001234567", code, ticket)
        }

        val inbox = koin.get<MessageListViewModelDS> { parametersOf(koin.get<MessageListSharedViewModel>()) }
        runMainLooperUntil { inbox.uiItems.isNotEmpty() }
        val item = inbox.uiItems.filterIsInstance<MessageListItem.MessageWithEditState>().single()
        assertEquals("Добро пожаловать!", item.message.title)
        assertEquals(1, runBlocking { messages.updateAndGetUnreadCount() })

        inbox.startMarkingReadSingleMessage(item.message)
        runMainLooperUntil { runBlocking { messages.updateAndGetUnreadCount() } == 0 }
    }
}

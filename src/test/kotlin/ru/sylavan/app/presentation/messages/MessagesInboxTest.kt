package ru.sylavan.app.presentation.messages

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.PlayServicesPresent
import ru.sylavan.app.ProvidersFirst
import app.deeplink.AppError
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.base.list.paginator.ds.PaginatorContractDS
import ru.sylavan.app.domain.messages.MessagesInteractor
import ru.sylavan.app.presentation.messages.list.ds.MessageListItem
import ru.sylavan.app.presentation.messages.list.ds.MessageListViewModelDS
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.signIn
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
        signIn(register = false)

        val inbox = koin.get<MessageListViewModelDS> { parametersOf(koin.get<MessageListSharedViewModel>()) }
        runMainLooperUntil { inbox.uiItems.isNotEmpty() }
        val item = inbox.uiItems.filterIsInstance<MessageListItem.MessageWithEditState>().single()
        assertEquals("Добро пожаловать!", item.message.title)
        assertEquals(1, runBlocking { messages.updateAndGetUnreadCount() })

        inbox.startMarkingReadSingleMessage(item.message)
        runMainLooperUntil { runBlocking { messages.updateAndGetUnreadCount() } == 0 }
    }

    @Test
    fun guestInboxAsksToSignInAndLoadsNothing() = withBackend {
        val koin = startApp()
        val inbox = koin.get<MessageListViewModelDS> { parametersOf(koin.get<MessageListSharedViewModel>()) }
        inbox.initScreenId(EcomScreen.MESSAGE_LIST) // as the fragment's onCreate does
        runMainLooperUntil { inbox.paginator.sideEffects.value != null }
        assertEquals(PaginatorContractDS.PagingStateDS.EmptyError, inbox.paginator.state)
        // The error screen's button then leads the guest to sign in instead of retrying.
        val effect = inbox.paginator.sideEffects.value as PaginatorContractDS.SideEffect.ErrorEvent<*>
        assertTrue(effect.error is AppError.MessageError.AuthError)
        assertTrue(inbox.uiItems.isEmpty())
    }
}

package ru.sylavan.app.presentation.profile.receivers.ds

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.PlayServicesPresent
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.domain.model.Receiver
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.signIn
import ru.sylavan.app.startApp
import ru.sylavan.app.startBackend
import ru.sylavan.app.stopBackend

/** Job 32: an order recipient the user adds and then edits is listed as edited, and can be deleted. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
class RecipientsTest {

    @Test
    fun aRecipientIsAddedEditedListedAndDeleted() {
        val backend = startBackend().also { startApp() }
        try {
            signIn()
            val koin = GlobalContext.get()
            val info = koin.get<ReceiverInfoViewModelDS>()
            info.addReceiver(Receiver(name = "Пётр", phone = "79005556677", email = "petr@example.com"))
            runMainLooperUntil { info.onUserChanged.value?.id != null }
            info.updateReceiver(info.onUserChanged.value!!.copy(name = "Пётр Петров"))
            runMainLooperUntil { info.onUserChanged.value?.name == "Пётр Петров" }

            val list = koin.get<ReceiversViewModelDS>()
            runMainLooperUntil { list.receivers.value != null && list.limits.value != null }
            val listed = list.receivers.value!!.single()
            assertEquals(listOf("Пётр Петров", "79005556677"), listOf(listed.name, listed.phone))

            list.deleteReceiver(listed.id)
            runMainLooperUntil { list.receivers.value?.isEmpty() == true }
        } finally {
            stopBackend(backend)
        }
    }
}

package ru.sylavan.app.presentation.modalalert

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.PlayServicesPresent
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.backendCall
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.withApp

/** Job 46: the server's alert for the user's store reaches the alert view model, with the status that shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class ServerAlertTest {

    @Test
    fun theStoresAlertIsFetchedToBeShown() = withApp { backend ->
        backendCall(backend, "PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":3}}""")
        val alert = GlobalContext.get().get<ModalAlertViewModel>(named("modalAlert"))
        alert.fetchAlertInfo()
        runMainLooperUntil { alert.info.value != null }
        assertEquals("Санитарный день" to true, alert.info.value!!.header to alert.status.value)
    }
}

package ru.sylavan.app.presentation.syvidor.operations

import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.signIn
import ru.sylavan.app.startApp
import ru.sylavan.app.startBackend
import ru.sylavan.app.stopBackend

/** Job 27: an order the user placed shows in the purchase history under its month, with its sum. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersFirst::class])
class PurchaseHistoryTest {

    @Test
    fun aPlacedOrderIsInThePurchaseHistory() {
        val backend = startBackend().also { startApp() }
        try {
            signIn()
            // An earlier purchase: 2 x milk (89.90) bought in the hypermarket.
            post(backend.baseUrl() + "d1-mobile-bff/api/v1/basket:update-products-quantity",
                "{\"products\":[{\"product_id\":\"1001\",\"quantity\":2}]}")
            post(backend.baseUrl() + "d1-mobile-bff/api/v1/checkout", "{}")

            val koin = GlobalContext.get()
            val history = koin.get<OperationsViewModel> { parametersOf(koin.get<AppActivityViewModel>()) }
            runMainLooperUntil { !history.operationsEvent.value.isNullOrEmpty() }
            val order = history.operationsEvent.value!!.single().data.orderData.single()
            assertEquals("A-1001" to 179.8, order.number to order.sum)
        } finally {
            stopBackend(backend)
        }
    }

    private fun post(url: String, body: String) = (URL(url).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, responseCode)
        disconnect()
    }
}

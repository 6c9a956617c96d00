package ru.sylavan.app.presentation.order.detail.online_order

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.PlayServicesPresent
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.backendCall
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.order.OrderFlowViewModel
import ru.sylavan.app.presentation.order.detail.OrderDetailStatus
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OnlineProduct
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.signIn
import ru.sylavan.app.withApp

/** Job 28: a placed order's detail shows its products and, before the change deadline, cancels it on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnlineOrderDetailTest {

    @Test
    fun theOrderDetailShowsTheOrderAndCancelsIt() = withApp { backend ->
        signIn()
        backendCall(backend, "POST", "v1/basket:update-products-quantity", """{"products":[{"product_id":"1001","quantity":2}]}""")
        val orderId = Regex("\"order_id\":\"(\\d+)\"").find(backendCall(backend, "POST", "v1/checkout", "{}"))!!.groupValues[1]
        val koin = GlobalContext.get()
        val app = koin.get<AppActivityViewModel>()
        val detail = koin.get<OnlineOrderDetailViewModel> { parametersOf(orderId, koin.get<OrderFlowViewModel> { parametersOf(app) }, app) }
        runMainLooperUntil { detail.onlineOrderDetailData.value != null && detail.productsData.value != null }
        assertEquals(listOf("1001"), detail.productsData.value!!.filterIsInstance<OnlineProduct>().map { it.productId })
        assertTrue(detail.canCancelOrder(detail.onlineOrderDetailData.value!!))

        detail.cancelOrder()
        runMainLooperUntil { detail.onlineOrderDetailData.value?.status == OrderDetailStatus.CANCELED }
        assertFalse(detail.canCancelOrder(detail.onlineOrderDetailData.value!!))
    }
}

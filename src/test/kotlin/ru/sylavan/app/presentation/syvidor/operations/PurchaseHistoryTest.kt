package ru.sylavan.app.presentation.syvidor.operations

import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.PlayServicesPresent
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.catalogProduct
import ru.sylavan.app.domain.model.AppliedFilterData
import ru.sylavan.app.domain.order.OrderInteractor
import ru.sylavan.app.io
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.syvidor.model.DateRange
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.signIn
import ru.sylavan.app.withApp

/** Job 27: an order the user placed shows in the purchase history under its month, with its sum. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class PurchaseHistoryTest {

    @Test
    fun aPlacedOrderIsInThePurchaseHistory() = withApp {
        val koin = GlobalContext.get()
        signIn()
        // An earlier order: 2 x milk (89.90).
        val cart = koin.get<CartManageHelper>()
        cart.setPurchaseMode(true)
        io { cart.updateItemCount(catalogProduct("1001").copy(quantity = 2.0))() }
        io { koin.get<OrderInteractor>().createOrderAndGetNotifications() }

        val history = koin.get<OperationsViewModel> { parametersOf(koin.get<AppActivityViewModel>()) }
        runMainLooperUntil { !history.operationsEvent.value.isNullOrEmpty() }
        val order = history.operationsEvent.value!!.single().data.orderData.single()
        assertEquals("A-1001" to 179.8, order.number to order.sum)
    }

    @Test
    fun aDateFilterWithoutPurchasesEmptiesTheList() = withApp {
        val koin = GlobalContext.get()
        signIn()
        val cart = koin.get<CartManageHelper>()
        cart.setPurchaseMode(true)
        io { cart.updateItemCount(catalogProduct("1001").copy(quantity = 1.0))() }
        io { koin.get<OrderInteractor>().createOrderAndGetNotifications() }
        val history = koin.get<OperationsViewModel> { parametersOf(koin.get<AppActivityViewModel>()) }
        runMainLooperUntil { !history.operationsEvent.value.isNullOrEmpty() }

        val lastYear = LocalDate.now().minusYears(1)
        history.requestOperations(AppliedFilterData(dateRange = DateRange(lastYear.withDayOfYear(1), lastYear.withDayOfYear(1).plusMonths(1))))
        runMainLooperUntil { history.operationsEvent.value!!.isEmpty() }
    }
}

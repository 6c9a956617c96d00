package ru.sylavan.app.presentation.add_to_order.ds

import kotlinx.coroutines.MainScope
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
import ru.sylavan.app.domain.model.order.Order
import ru.sylavan.app.domain.model.order.Parameters
import ru.sylavan.app.domain.model.order.SelectedTimeSlot
import ru.sylavan.app.domain.order.OrderInteractor
import ru.sylavan.app.domain.shoppinglist.CartInteractor
import ru.sylavan.app.io
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.CartViewModelDS
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.signIn
import ru.sylavan.app.withApp

/** Job 20: the cart's products are added to the user's active order from the cart's dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class AddToOrderTest {

    @Test
    fun theCartsProductsJoinTheActiveOrder() = withApp {
        val koin = GlobalContext.get()
        signIn()
        val helper = koin.get<CartManageHelper>()
        helper.setPurchaseMode(true)
        io { helper.updateItemCount(catalogProduct("1001").copy(quantity = 1.0))() }
        val checkout = koin.get<OrderInteractor>()
        io {
            val day = checkout.getOrderTimeSlots().dateTimeSlots.first()
            val slot = day.timeslots.first()
            checkout.updateOrderAndGetNotifications(Order(timeSlot = SelectedTimeSlot(slot.id, day.deliveryDateText, slot.timeslotFrom, slot.timeslotTo, day.deliveryDate)), false)
            checkout.createOrderAndGetNotifications()
        }
        io { helper.updateItemCount(catalogProduct("1002").copy(quantity = 2.0))() }

        val cart = koin.get<CartViewModelDS> { parametersOf(MainScope(), koin.get<AppActivityViewModel>()) }
        cart.getInitialData()
        runMainLooperUntil { cart.uiState.value.productsGrouped.isNotEmpty() }
        cart.onAddToOrderClick()
        runMainLooperUntil { cart.onAddToOrderClickEvent.value != null }
        val offer = cart.onAddToOrderClickEvent.value!!.peekContent()

        val dialog = koin.get<AddToOrderViewModelDS> { parametersOf(cart) }
        dialog.initArguments(offer.orders)
        dialog.tryToUpdateProducts(offer.products)
        runMainLooperUntil { dialog.dismissDialogAndCartNotificationsEvent.value?.peekContent()?.first == true }

        val order = io { koin.get<CartInteractor>().getOrderProducts(offer.orders.single().id, Parameters()) }
        assertEquals(mapOf("1001" to 1.0, "1002" to 2.0), order.productGroups.flatMap { it.products }.associate { it.id to it.quantity })
    }
}

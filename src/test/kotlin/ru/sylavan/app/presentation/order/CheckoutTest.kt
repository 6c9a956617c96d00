package ru.sylavan.app.presentation.order

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.PlayServicesPresent
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.catalogProduct
import ru.sylavan.app.domain.model.order.SelectedTimeSlot
import ru.sylavan.app.domain.shoppinglist.CartInteractor
import ru.sylavan.app.io
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.signIn
import ru.sylavan.app.withApp

/**
 * Job 19: checkout through the order flow's view model: the saved checkout, a chosen time slot and
 * the payment method, then the order; the cart is emptied and the order is active on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class CheckoutTest {

    @Test
    fun anOrderPaidOnReceiptIsPlacedAndShownAsDone() = withApp {
        val koin = GlobalContext.get()
        signIn()
        val cart = koin.get<CartManageHelper>()
        cart.setPurchaseMode(true)
        io { cart.updateItemCount(catalogProduct("1001").copy(quantity = 2.0))() }

        val order = koin.get<OrderFlowViewModel> { parametersOf(koin.get<AppActivityViewModel>()) }
        order.getSavedCheckout()
        order.getOrderTimeSlots()
        order.getOrderPaymentMethods(org.robolectric.RuntimeEnvironment.getApplication())
        // The saved checkout sets the selected slot (none yet) too; the user picks one after it.
        runMainLooperUntil {
            order.timeSlotsLiveData.value != null && order.paymentMethodWithIsSelectedValueLiveData.value?.first != null &&
                order.selectedTimeSlotLiveData.value != null
        }
        val day = order.timeSlotsLiveData.value!!.dateTimeSlots.first()
        val slot = day.timeslots.first()
        order.setSelectedTimeSlot(SelectedTimeSlot(slot.id, day.deliveryDateText, slot.timeslotFrom, slot.timeslotTo, day.deliveryDate) to true)
        runMainLooperUntil { order.selectedTimeSlotLiveData.value?.first?.id == slot.id }
        order.buildAndUpdateOrder()
        // The checkout is read again once the update is stored, as the screen does after it.
        shadowOf(Looper.getMainLooper()).idle()
        runMainLooperUntil { order.loading.value == false }
        order.getSavedCheckout()
        runMainLooperUntil { order.selectedTimeSlotLiveData.value?.second == false && order.selectedTimeSlotLiveData.value?.first?.id == slot.id }

        order.checkAndCreateOrder(null)
        runMainLooperUntil { order.showDoneDialogEventLiveData.value != null }

        assertTrue("cart emptied", io { cart.getCartData()() }.collection.isEmpty())
        assertEquals(1, io { koin.get<CartInteractor>().getActiveOrders() }.size)
    }

    @Test
    fun anOrderWithoutAPaymentMethodIsRefusedAndThePickerIsMarked() = withApp {
        val koin = GlobalContext.get()
        signIn()
        val cart = koin.get<CartManageHelper>()
        cart.setPurchaseMode(true)
        io { cart.updateItemCount(catalogProduct("1001").copy(quantity = 2.0))() }

        val order = koin.get<OrderFlowViewModel> { parametersOf(koin.get<AppActivityViewModel>()) }
        order.getOrderTimeSlots()
        runMainLooperUntil { order.timeSlotsLiveData.value != null }
        val day = order.timeSlotsLiveData.value!!.dateTimeSlots.first()
        val slot = day.timeslots.first()
        order.setSelectedTimeSlot(SelectedTimeSlot(slot.id, day.deliveryDateText, slot.timeslotFrom, slot.timeslotTo, day.deliveryDate) to true)
        runMainLooperUntil { order.selectedTimeSlotLiveData.value?.first?.id == slot.id }

        order.checkAndCreateOrder(null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, order.paymentMethodErrorLiveData.value)
        assertEquals(false, order.timeSlotErrorLiveData.value)
        assertEquals(null, order.showDoneDialogEventLiveData.value)
        assertEquals(listOf("1001"), io { cart.getCartData()() }.collection.flatMap { it.products }.map { it.id })
        assertTrue(io { koin.get<CartInteractor>().getActiveOrders() }.isEmpty())
    }
}

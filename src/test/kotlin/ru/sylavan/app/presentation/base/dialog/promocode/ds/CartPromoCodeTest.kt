package ru.sylavan.app.presentation.base.dialog.promocode.ds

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
import ru.sylavan.app.catalogProduct
import ru.sylavan.app.io
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.order.OrderFlowViewModel
import ru.sylavan.app.presentation.order.UpdateOrderFlowViewModel
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.signIn
import ru.sylavan.app.withApp

/** Job 18: a promo code typed in the cart's picker is applied to the server cart and lowers its total. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class CartPromoCodeTest {

    @Test
    fun aTypedPromoCodeIsAppliedToTheCart() = withApp {
        val koin = GlobalContext.get()
        signIn()
        val cart = koin.get<CartManageHelper>()
        cart.setPurchaseMode(true)
        io { cart.updateItemCount(catalogProduct("1001").copy(quantity = 6.0))() }
        val before = io { cart.getCartData()() }.summary!!.total

        val order = koin.get<OrderFlowViewModel> { parametersOf(koin.get<AppActivityViewModel>()) }
        val picker = koin.get<PromoCodePickerViewModelDS> {
            parametersOf(koin.get<UpdateOrderFlowViewModel> { parametersOf(order) }, null)
        }
        picker.getPromoCodes()
        runMainLooperUntil { picker.uiState.value.promoCodes != null }
        picker.onEnteredPromocode("WELCOME10")
        var applied = false
        picker.applyPromoCode({ applied = true }, navigateToMain = true, screenNameFromOpened = null)
        runMainLooperUntil { applied }

        val after = io { cart.getCartData()() }
        assertEquals(listOf("WELCOME10"), after.appliedPromocodes.toList())
        assertTrue("total lowered", after.summary!!.total < before)
    }

    @Test
    fun anUnknownPromoCodeIsShownUnderTheFieldAndLeavesTheCartAsItWas() = withApp {
        val koin = GlobalContext.get()
        signIn()
        val cart = koin.get<CartManageHelper>()
        cart.setPurchaseMode(true)
        io { cart.updateItemCount(catalogProduct("1001").copy(quantity = 1.0))() }

        val order = koin.get<OrderFlowViewModel> { parametersOf(koin.get<AppActivityViewModel>()) }
        val picker = koin.get<PromoCodePickerViewModelDS> {
            parametersOf(koin.get<UpdateOrderFlowViewModel> { parametersOf(order) }, null)
        }
        picker.onEnteredPromocode("NOSUCHCODE")
        var applied = false
        picker.applyPromoCode({ applied = true }, navigateToMain = true, screenNameFromOpened = null)
        runMainLooperUntil { picker.uiState.value.promoCodeValidationError != null }

        assertEquals("Промокод NOSUCHCODE не найден", picker.uiState.value.promoCodeValidationError)
        assertEquals("NOSUCHCODE", picker.uiState.value.enteredPromoCode)
        assertFalse(applied)
        assertTrue(io { cart.getCartData()() }.appliedPromocodes.isEmpty())
    }
}

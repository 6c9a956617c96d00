package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import kotlinx.coroutines.MainScope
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
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.withApp

/** Job 17: "clear cart" confirmed in its sheet empties the server cart and the cart screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class ClearCartTest {

    @Test
    fun clearingEmptiesTheCart() = withApp {
        val koin = GlobalContext.get()
        val helper = koin.get<CartManageHelper>()
        helper.setPurchaseMode(true)
        io { helper.updateItemCount(catalogProduct("1001").copy(quantity = 2.0))() }
        val cart = koin.get<CartViewModelDS> { parametersOf(MainScope(), koin.get<AppActivityViewModel>()) }
        cart.getInitialData()
        runMainLooperUntil { cart.uiState.value.productsGrouped.isNotEmpty() }

        cart.onClearAllDone()
        runMainLooperUntil { cart.uiState.value.productsGrouped.isEmpty() }

        assertTrue("server cart empty", io { helper.getCartData()() }.collection.isEmpty())
    }
}

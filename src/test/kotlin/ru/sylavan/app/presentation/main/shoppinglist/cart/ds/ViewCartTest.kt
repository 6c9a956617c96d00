package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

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
import ru.sylavan.app.io
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.withApp

/** Job 16: the cart screen's view model shows the server cart, grouped, with its total. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class ViewCartTest {

    @Test
    fun theCartShowsTheServersProductsAndTotal() = withApp {
        val koin = GlobalContext.get()
        val helper = koin.get<CartManageHelper>()
        helper.setPurchaseMode(true)
        io { helper.updateItemCount(catalogProduct("1001").copy(quantity = 2.0))() }

        val cart = koin.get<CartViewModelDS> { parametersOf(MainScope(), koin.get<AppActivityViewModel>()) }
        cart.getInitialData()
        runMainLooperUntil { cart.uiState.value.summary != null }

        val state = cart.uiState.value
        assertEquals(listOf("1001" to 2.0), state.productsGrouped.flatMap { g -> g.listProductsUIModel.map { it.item.id to it.item.quantity } })
        assertEquals(2 * 8990L, state.summary!!.total)
    }
}

package ru.sylavan.app.presentation

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.PlayServicesPresent
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.catalogProduct
import ru.sylavan.app.io
import ru.sylavan.app.withApp

/** Job 15: add to cart and change the quantity, through the app's CartManageHelper from Koin. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class AddToCartTest {

    @Test
    fun addingAndChangingTheQuantityReachesTheServerCart() = withApp {
        val cart = GlobalContext.get().get<CartManageHelper>()
        cart.setPurchaseMode(true) // a delivery or pickup context, as the screens set it
        val milk = catalogProduct("1001")

        io { cart.updateItemCount(milk.copy(quantity = 1.0))() }
        io { cart.updateItemCount(milk.copy(quantity = 3.0))() }

        val items = io { cart.getCartData()() }.collection.flatMap { it.products }
        assertEquals(listOf("1001" to 3.0), items.map { it.id to it.quantity })
    }

    @Test
    fun inAHypermarketContextTheProductGoesToTheDefaultShoppingList() = withApp {
        val cart = GlobalContext.get().get<CartManageHelper>()
        cart.setPurchaseMode(false)

        io { cart.updateItemCount(catalogProduct("1001").copy(quantity = 2.0))() }

        val items = io { cart.getCartData()() }.collection.flatMap { it.products }
        assertEquals(listOf("1001" to 2.0), items.map { it.id to it.quantity })
    }

    @Test
    fun aQuantityBeyondTheStockIsCutToItAndTheCounterShowsTheCut() = withApp {
        val cart = GlobalContext.get().get<CartManageHelper>()
        cart.setPurchaseMode(true)

        val changed = io { cart.updateItemCount(catalogProduct("1003").copy(quantity = 10.0))() }.item

        assertEquals(3.0 to 3.0, changed.quantity to changed.maxQuantity)
        val items = io { cart.getCartData()() }.collection.flatMap { it.products }
        assertEquals(listOf("1003" to 3.0), items.map { it.id to it.quantity })
    }
}

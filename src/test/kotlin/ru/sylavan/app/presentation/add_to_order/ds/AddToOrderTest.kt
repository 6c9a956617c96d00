package ru.sylavan.app.presentation.add_to_order.ds

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppScreen
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.cartHolds
import ru.sylavan.app.chooseDelivery
import ru.sylavan.app.signInRegistered
import ru.sylavan.app.touchText

/**
 * With an active order, the cart offers "Add to order"; the order picked in its dialog
 * takes the cart's products and the cart is emptied.
 */
@RunWith(RobolectricTestRunner::class)
class AddToOrderTest : AppWithBackendTest() {

    /** Order A-1001 (product 1001) is placed for tomorrow; the cart then holds product 1002. */
    private fun cartWithAnActiveOrder(): AppScreen {
        signInRegistered()
        chooseDelivery()
        cartHolds("1001" to 12.0)
        val tomorrow = LocalDate.now().plusDays(1)
        backendCall("PUT", "v3/checkout", """{"timeslot":{"id":"${tomorrow.format(DateTimeFormatter.BASIC_ISO_DATE)}1","delivery_date":"$tomorrow"}}""")
        backendCall("POST", "v1/checkout", "{}")
        cartHolds("1002" to 2.0)
        return open("links.shop.example://basket").waitFor("Сливки 10%, 500 мл")
    }

    @Test
    fun theCartsProductsJoinTheActiveOrder() {
        val screen = cartWithAnActiveOrder()

        screen.click("Add to order").waitFor("Заказ №A-1001").click("Заказ №A-1001").click("Continue")

        screen.waitFor("Successfully added items to order").waitFor("Empty shopping list")
        val order = backendCall("POST", "v6/lk/orders/1001:products", "{}")
        assertTrue(order, order.contains("\"1001\"") && order.contains("\"1002\""))
        assertFalse(backendCall("GET", "v7/basket").contains("\"1002\""))
    }

    /** In the "add to order" dialog, "Btn cancel" closes it: the cart keeps its products and the order gets none of them. */
    @Test
    fun cancelInTheDialogClosesItAndAddsNothing() {
        val screen = cartWithAnActiveOrder()

        screen.click("Add to order").waitFor("Заказ №A-1001").click("Заказ №A-1001").touchText("Btn cancel")

        screen.until("the dialog closes") { !screen.shows("Заказ №A-1001") }.waitFor("Сливки 10%, 500 мл")
        assertFalse(backendCall("POST", "v6/lk/orders/1001:products", "{}").contains("\"1002\""))
        assertTrue(backendCall("GET", "v7/basket").contains("\"1002\""))
    }
}

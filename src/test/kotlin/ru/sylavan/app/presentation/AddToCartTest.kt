package ru.sylavan.app.presentation

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.R
import ru.sylavan.app.cartHolds
import ru.sylavan.app.chooseDelivery
import ru.sylavan.app.pressDone
import ru.sylavan.app.signInRegistered
import ru.sylavan.app.tap

/**
 * Job 15: a quantity typed into a product's picker changes the server cart, from a home tape and
 * from the favourites list; a quantity beyond the store's stock is cut to it and the picker shows
 * the cut.
 */
@RunWith(RobolectricTestRunner::class)
class AddToCartTest : AppWithBackendTest() {

    private fun quantityInCart(id: String): String? =
        Regex("\"id\":\"$id\".*?\"quantity\":([0-9.]+)").find(backendCall("GET", "v7/basket"))?.groupValues?.get(1)

    @Test
    fun aHomeTapesPickerPutsTheProductIntoTheCart() {
        signInRegistered()
        chooseDelivery()
        val screen = open().waitFor("Скидки").waitFor("960 г")

        screen.tap(R.id.quantityPicker)

        screen.until("the cart holds one") { quantityInCart("1001") == "1.0" }
        screen.until("the tape shows it in the cart") { screen.shows("шт") }
    }

    @Test
    fun aQuantityBeyondTheStockIsCutToItAndThePickerShowsTheCut() {
        signInRegistered()
        chooseDelivery()
        backendCall("POST", "v1/catalog/favorite-products:add", """{"product_id":"1003"}""")
        cartHolds("1003" to 1.0)
        val screen = open().tab(2).waitFor("Кефир 1%, 900 г").waitFor("шт")

        screen.click("1").type("[field] 1", "10").pressDone()

        screen.until("the cart holds the 3 in stock") { quantityInCart("1003") == "3.0" }
        screen.until("the picker shows 3") { screen.shows("[field] 3") || screen.texts().contains("3") }
        assertTrue(!screen.shows("[field] 10"))
    }
}

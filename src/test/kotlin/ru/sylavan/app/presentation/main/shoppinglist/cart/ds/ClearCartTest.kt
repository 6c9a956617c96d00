package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.cartHolds
import ru.sylavan.app.chooseDelivery
import ru.sylavan.app.signInRegistered

/**
 * Job 17: "Clear" asks in its sheet; cancelling keeps the cart, confirming empties the server cart
 * and the screen shows the empty cart.
 */
@RunWith(RobolectricTestRunner::class)
class ClearCartTest : AppWithBackendTest() {

    @Test
    fun clearingAsksFirstThenEmptiesTheCart() {
        signInRegistered()
        chooseDelivery()
        cartHolds("1001" to 2.0)
        val screen = open("links.shop.example://basket").waitFor("Молоко 3,2%, 930 мл")

        screen.click("Clear").waitFor("Clear cart subtitle").click("Cancel")
        screen.until("the sheet closed") { !screen.shows("Clear cart subtitle") }
        assertTrue(backendCall("GET", "v7/basket").contains("\"1001\""))

        screen.click("Clear").waitFor("Clear cart subtitle").click("Clear")
        screen.waitFor("Empty shopping list")
        assertFalse(screen.shows("Молоко 3,2%, 930 мл"))
        assertFalse(backendCall("GET", "v7/basket").contains("\"1001\""))
    }
}

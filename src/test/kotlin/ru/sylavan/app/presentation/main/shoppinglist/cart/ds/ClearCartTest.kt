package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.scrollTo
import ru.sylavan.app.cartHolds
import ru.sylavan.app.chooseDelivery
import ru.sylavan.app.signInRegistered

/**
 * Job 17, the cart's sheets: "Clear" asks in its sheet; cancelling keeps the cart, confirming
 * empties the server cart and the screen shows the empty cart. The replacements row explains itself
 * and opens the sheet where products are kept from replacement; the service fee row opens its info.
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

    @Test
    fun aProductKeptFromReplacementInItsSheetIsSavedAndCounted() {
        signInRegistered()
        chooseDelivery()
        cartHolds("1001" to 2.0, "1002" to 1.0)
        val screen = open("links.shop.example://basket").waitFor("Молоко 3,2%, 930 мл").scrollTo("Все товары можно заменить")

        screen.click("More details").waitFor("Replacement managing bs").click("Choose goods")
        screen.waitFor("Replacement managing short").click("Сливки 10%, 500 мл").click("Apply")

        fun keptFromReplacement(id: String) =
            Regex("\"id\":\"$id\"[^}]*\"is_non_replaceable\":true").containsMatchIn(backendCall("GET", "v1/basket:products-preview"))
        screen.until("saved on the server") { keptFromReplacement("1002") }
        screen.waitFor("Не заменять: 1 товар")
        assertFalse(keptFromReplacement("1001"))
    }

    @Test
    fun theServiceFeeRowOpensItsInfo() {
        signInRegistered()
        chooseDelivery()
        cartHolds("1001" to 2.0)
        val screen = open("links.shop.example://basket").waitFor("Молоко 3,2%, 930 мл")

        screen.scrollTo("Service fee").click("Service fee").waitFor("Service fee info subtitle").click("Понятно")

        screen.until("the info closed") { !screen.shows("Service fee info subtitle") }
        assertTrue(screen.fragments().any { it is CartFragmentDS })
    }
}

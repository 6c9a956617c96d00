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
import ru.sylavan.app.signInAtSso
import ru.sylavan.app.signInRegistered

/**
 * The cart's sheets: "Clear" asks in its sheet; cancelling keeps the cart, confirming
 * empties the server cart and the screen shows the empty cart. The replacements row explains itself
 * and opens the sheet where products are kept from replacement; the service fee row opens its info.
 * A cake's text typed in its sheet is applied to the server cart and shown there again; a change of
 * store that cut or emptied the cart's products is told once in the basket-changes sheet. A guest who
 * signs in from the cart with wine in a delivery cart is told that it can't be delivered, priced for
 * its whole quantity, and, agreeing, has it taken out; the checkout then counts without it.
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
    fun theReplacementsInfoClosesWhenItsButtonOpensTheChoice() {
        signInRegistered()
        chooseDelivery()
        cartHolds("1001" to 2.0, "1002" to 1.0)
        val screen = open("links.shop.example://basket").waitFor("Молоко 3,2%, 930 мл").scrollTo("Все товары можно заменить")

        screen.click("More details").waitFor("Replacement managing bs").click("Choose goods").waitFor("Replacement managing short")
        screen.until("the info closed") { !screen.shows("Replacement managing bs") }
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

    @Test
    fun aCakeTextTypedInItsSheetIsAppliedToTheServerCart() {
        signInRegistered()
        chooseDelivery()
        cartHolds("1102" to 2.0)
        val screen = open("links.shop.example://basket").waitFor("Сыр моцарелла, 125 г")

        screen.click("Cake").waitFor("Input text for n cake: 2").type("*", "С днём рождения").click("Apply")

        screen.until("sent with the product") { backendCall("GET", "v7/basket").contains("\"inscriptions\":[\"С днём рождения\"") }
        screen.until("the sheet closed") { !screen.shows("Input text for n cake") }
        screen.click("Cake").waitFor("[field] С днём рождения")
    }

    @Test
    fun aCakeTextSheetOpenWhenTheScreenTurnsClosesAndTheCartStays() {
        signInRegistered()
        chooseDelivery()
        cartHolds("1102" to 2.0)
        val screen = open("links.shop.example://basket").waitFor("Сыр моцарелла, 125 г")
        screen.click("Cake").waitFor("Input text for n cake: 2")

        // the phone turned: the activity is recreated with the sheet open
        screen.activity.recreate()
        screen.settle().waitFor("Сыр моцарелла, 125 г")
        assertFalse(screen.shows("Input text for n cake"))
    }

    @Test
    fun aStoreChangeThatCutTheCartIsToldOnceInTheBasketChangesSheet() {
        signInRegistered()
        chooseDelivery()
        cartHolds("1001" to 20.0, "1002" to 1.0)
        val screen = open("links.shop.example://basket").waitFor("Молоко 3,2%, 930 мл")
        // changed by hand to the pickup point of the other hypermarket, which holds 12 of the milk and none of the cream
        screen.click("Change context").click("Pickup").click("Continue").click("Choose a pickup point")
            .click("Пункт выдачи ТЦ Южный").click("Continue").click("Continue")
        screen.waitFor("Количество уменьшено").waitFor("Товар закончился")

        screen.click("Basket changes submit")

        screen.until("the sheet closed") { !screen.shows("Количество уменьшено") }
        screen.waitFor("[field] 12").waitFor("Нет в наличии")
        screen.settle()
        assertFalse(screen.shows("Товар закончился"))
    }

    @Test
    fun signingInFromTheCartWithWineForDeliveryTakesTheWineOut() {
        backendCall("POST", "v1/lk/profile:register", """{"phone":"79001234567","firstname":"Анна","email":"anna@example.com"}""")
        chooseDelivery()
        cartHolds("1001" to 12.0, "3201" to 1.0)
        val screen = open("links.shop.example://basket").waitFor("Молоко 3,2%, 930 мл")

        screen.click("Complete order").click("Продолжить").signInAtSso("79001234567")
        screen.waitFor("Эти товары доставить не получится").waitFor("Вино красное сухое, 0,75 л").waitFor("Price with currency: 649,00").click("OK")

        screen.until("the wine taken out of the cart") { !backendCall("GET", "v1/basket:products-preview").contains("\"3201\"") }
        assertTrue(backendCall("GET", "v1/basket:products-preview").contains("\"1001\""))
        // the checkout behind the sheet counts the milk alone
        screen.waitFor("1 товар (11,52 кг)").waitFor("Price with currency: 1\u00a0426,80")
        assertFalse(screen.shows("2\u00a0075,80"))
    }

    @Test
    fun theUndeliverableSheetPricesTheWineForItsWholeQuantity() {
        backendCall("POST", "v1/lk/profile:register", """{"phone":"79001234567","firstname":"Анна","email":"anna@example.com"}""")
        chooseDelivery()
        cartHolds("1001" to 12.0, "3201" to 2.0)
        open("links.shop.example://basket").waitFor("Молоко 3,2%, 930 мл")
            .click("Complete order").click("Продолжить").signInAtSso("79001234567")
            .waitFor("Эти товары доставить не получится").waitFor("Price with currency: 1\u00a0298,00")
    }
}

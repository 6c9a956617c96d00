package ru.sylavan.app.presentation.main.favorites.main

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.R
import ru.sylavan.app.chooseDelivery
import ru.sylavan.app.signInRegistered
import ru.sylavan.app.touchView

/**
 * Job 14, favourites: the tab lists the user's favourites, sorted as chosen ("Сначала дорогие");
 * "add all" puts every favourite into the cart in a delivery context and into the shopping list
 * in a hypermarket one. The sort icon is tapped where it is drawn.
 */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest : AppWithBackendTest() {

    private fun favourites(vararg ids: String) =
        ids.forEach { backendCall("POST", "v1/catalog/favorite-products:add", """{"product_id":"$it"}""") }

    @Test
    fun favouritesAreListedSortedAndAllGoToTheCart() {
        signInRegistered()
        chooseDelivery()
        favourites("1001", "2101")
        val screen = open().tab(2).waitFor("Яблоки сезонные")
        val milk = "Молоко 3,2%, 930 мл"
        assertTrue(screen.texts().indexOfFirst { it.startsWith(milk) } < screen.texts().indexOfFirst { it.startsWith("Яблоки") })

        screen.touchView(R.id.sortingTag).click("By price desc")
        screen.until("the dearest first") { screen.texts().indexOfFirst { it.startsWith("Яблоки") } in 0 until screen.texts().indexOfFirst { it.startsWith(milk) } }

        screen.click("Favorite add all").waitFor("All products are added to the cart")
        screen.until("both in the server cart") { backendCall("GET", "v7/basket").let { it.contains("\"1001\"") && it.contains("\"2101\"") } }
    }

    @Test
    fun inAHypermarketContextAllGoToTheShoppingList() {
        signInRegistered()
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        favourites("1001", "2101")
        val screen = open().tab(2).waitFor("Яблоки сезонные")

        screen.click("Favorite add all")

        // the request goes out (its empty answer is read) and the server's current list holds both
        screen.until("both in the shopping list") { backendCall("GET", "v1/Lists?userId=").contains("\"totalPositionsCount\":2") }
        assertTrue(backendCall("GET", "v7/basket").contains("\"product_groups\":[]"))
    }
}

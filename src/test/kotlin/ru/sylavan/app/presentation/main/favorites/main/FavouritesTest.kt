package ru.sylavan.app.presentation.main.favorites.main

import android.view.View
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.R
import ru.sylavan.app.catalogTabShown
import ru.sylavan.app.chooseDelivery
import ru.sylavan.app.colourAt
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.signInRegistered
import ru.sylavan.app.text
import ru.sylavan.app.touchView

/**
 * Favourites: the tab lists the user's favourites, sorted as chosen ("Сначала дорогие");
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

    /** With no favourites, the empty state's "go to catalog" opens the Catalog tab, with its bar, and back leaves it for home. */
    @Test
    fun noFavouritesLeadToTheCatalogTab() {
        signInRegistered()
        chooseDelivery()
        val screen = open().tab(2).waitFor(text(R.string.favorites_empty_error_title)).click(text(R.string.empty_cart_go_to_catalog))
        screen.waitFor("Молочные продукты").until("the Catalog tab selected in the tab bar") { screen.catalogTabShown() }
        screen.back().waitFor("Скидки")
    }

    /** A guest is asked to sign in: the error's title, its text and then its button, and the sign-in button has its word. */
    @Test
    fun aGuestIsAskedToSignIn() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        koin.get<ConfigRepository>().setOnboardingIsCommitted()
        val screen = open().waitFor("Скидки").tab(2).waitFor("Favorites unauthorized error")
        fun top(id: Int) = IntArray(2).also { screen.activity.findViewById<View>(R.id.errorInfoView)!!.findViewById<View>(id)!!.getLocationInWindow(it) }[1]
        assertTrue("title, text, button", top(R.id.infoViewTitle) < top(R.id.infoViewSubtitle) && top(R.id.infoViewSubtitle) < top(R.id.infoViewButton))
        assertEquals(text(R.string.login_to_account), screen.activity.findViewById<Button>(R.id.loginButton)!!.text.toString())
    }

    /** In a category's list a favourite's heart is drawn otherwise than another product's. */
    @Test
    fun aFavouritesHeartShowsItsState() {
        signInRegistered()
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        favourites("1003")
        val list = open("https://www.shop.example/mobileapp/catalog/category/10").waitFor("Кефир 1%, 900 г").settle()
        // the second row's hearts, at its tiles' top right: the kefir's (a favourite) and the cheese's
        assertNotEquals(list.colourAt(184f, 637f), list.colourAt(393f, 637f))
    }
}

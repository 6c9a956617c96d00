package ru.sylavan.app.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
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
 * A home tape's picker puts the product into the server cart and the cart tab counts it;
 * a quantity typed into a favourites picker beyond the store's stock is cut to the stock in the
 * server cart and the picker shows the cut.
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
        val tabs = screen.roots().firstNotNullOf { with(screen) { it.find(BottomNavigationView::class.java) } }
        fun View.texts(): List<String> = if (this is TextView) listOf(text.toString())
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } }.orEmpty()
        screen.until("the cart tab counts it") { tabs.findViewById<View>(tabs.menu.getItem(3).itemId)!!.texts().contains("1") }
    }

    @Test
    fun aQuantityBeyondTheStockIsCutToItAndThePickerShowsTheCut() {
        signInRegistered()
        chooseDelivery()
        backendCall("POST", "v1/catalog/favorite-products:add", """{"product_id":"1003"}""")
        cartHolds("1003" to 2.0)
        // the page and the tab counters arrive and the list is bound again: then the picker takes a tap
        val screen = open().tab(2).waitFor("Кефир 1%, 900 г").waitFor("шт").settle(2000)

        screen.click("2").type("[field] 2", "10").pressDone()

        screen.until("the cart holds the 3 in stock") { quantityInCart("1003") == "3.0" }
        screen.until("the picker shows 3") { screen.shows("[field] 3") || screen.texts().contains("3") }
        assertTrue(!screen.shows("[field] 10"))
    }
}

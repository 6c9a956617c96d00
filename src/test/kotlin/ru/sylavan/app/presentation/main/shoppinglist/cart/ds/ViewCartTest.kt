package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.scrollTo
import ru.sylavan.app.cartHolds
import ru.sylavan.app.chooseDelivery
import ru.sylavan.app.signInRegistered

/**
 * The cart tab of a delivery context shows the server cart, its products with their
 * quantities, the group and the totals; the basket link opens the same cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp") // a tall screen: the list composes down to its totals
class ViewCartTest : AppWithBackendTest() {

    @Test
    fun theCartTabShowsTheServersProductsAndTotals() {
        signInRegistered()
        chooseDelivery()
        cartHolds("1001" to 2.0, "1002" to 1.0)

        val screen = open().tab(3).waitFor("Молоко 3,2%, 930 мл")

        assertTrue(screen.fragments().any { it is CartFragmentDS })
        // 2 x 99,90 + 129,00 at cost, 20,00 off, 299,00 for delivery, 49,00 service fee
        listOf("Товары", "Сливки 10%, 500 мл", "[field] 2", "[field] 1", "2 товара", "328,80", "-20,00", "299,00", "49,00", "656,80")
            .forEach { screen.scrollTo(it) }
        screen.back()

        open("links.shop.example://basket").waitFor("Сливки 10%, 500 мл")
    }
}

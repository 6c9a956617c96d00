package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppScreen
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.catalogTabShown
import ru.sylavan.app.nodeShowing
import ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem.FirstLevelFragmentDS
import ru.sylavan.app.readable
import ru.sylavan.app.signIn

/**
 * The special lists: new products (oblevex, the catalog's is_novelty products, from the
 * catalog's "Новинки" row), and by their links the products of a combo offer and the products the
 * user has already bought. Each list's first page is requested when it opens.
 */
@RunWith(RobolectricTestRunner::class)
class OblevexListTest : AppWithBackendTest() {

    /** The catalog's new-products row opens the list, its tiles drawn in the window under the title. */
    @Test
    fun newProductsListShowsTheCatalogsNewProducts() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        val list = open("https://www.shop.example/mobileapp/catalog").waitFor("Новинки").click("Новинки").waitFor("Сыр моцарелла, 125 г").settle()
        assertEquals(listOf("Сливки 10%, 500 мл", "Сыр моцарелла, 125 г"), list.products())
        for (name in list.products()) {
            val tile = list.nodeShowing(name).boundsInWindow
            assertTrue("$name drawn in the window: $tile", list.readable(name) && tile.top > 0 && tile.bottom <= list.activity.window.decorView.height)
        }
        assertTrue(list.catalogTabShown())
        list.back().until("back on the catalog's first level") { list.fragments().any { it is FirstLevelFragmentDS } }
    }

    @Test
    fun comboOfferListShowsTheOffersProducts() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        val list = open("links.shop.example://offers/combo-landing?action_id=502").waitFor("Сыр моцарелла, 125 г")
        // the offer's own text ("Сыр российский со скидкой") shows beside its products
        assertEquals(listOf("Сыр российский", "Сыр моцарелла, 125 г"), list.products().filter { it != "Сыр российский со скидкой" })
    }

    /** A returning user who bought mozzarella in the hypermarket finds it in the already-bought list. */
    @Test
    fun alreadyBoughtListShowsTheUsersPurchases() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        signIn()
        signIn()
        backendCall("POST", "v1/basket:update-products-quantity", """{"products":[{"product_id":"1102","quantity":1}]}""")
        backendCall("POST", "v1/checkout", "{}")
        val list = open("https://www.shop.example/mobileapp/catalog/you-bought-set").waitFor("Сыр моцарелла, 125 г")
        assertEquals(listOf("Сыр моцарелла, 125 г"), list.products())
    }

    /** An offer with no products left shows that the offer was not found, not an empty list. */
    @Test
    fun comboOfferWithoutProductsShowsItWasNotFound() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        open("links.shop.example://offers/combo-landing?action_id=599").waitFor("Combo offer not found")
    }

    /** The product names the list's tiles show, in order. */
    private fun AppScreen.products(): List<String> = texts().filter { it.matches(Regex("(Молоко|Сливки|Кефир|Сыр|Яблоки|Бананы|Огурцы|Томаты|Вода|Сок|Вино) .*")) }
}

package ru.sylavan.app.presentation.main.catalog.productlist.ds

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppScreen
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.clickTag
import ru.sylavan.app.scrollTo
import ru.sylavan.app.toggle
import ru.sylavan.app.presentation.main.filters.FiltersFlowFragment

/**
 * Job 7, a category's product list with a filter and a sort: on the filters screen "Со скидкой" and
 * the cheapest-first sort leave only the category's discounted products, cheapest first; the list's
 * sorting dialog then turns the order round.
 */
@RunWith(RobolectricTestRunner::class)
class ProductListFiltersTest : AppWithBackendTest() {

    @Test
    fun discountFilterAndCheapestSortShapeTheListAndTheSortingDialogReordersIt() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        val list = open("https://www.shop.example/mobileapp/catalog/category/10").waitFor("5 товаров")
        assertEquals(listOf("Молоко 3,2%, 930 мл", "Сливки 10%, 500 мл", "Кефир 1%, 900 г", "Сыр российский", "Сыр моцарелла, 125 г"), list.products())

        list.clickTag("proto_toolbar_right_icon").waitFor("Sort by cheapest")
        list.click("Sort by cheapest")
        list.scrollTo("Со скидкой").toggle("Со скидкой")
        // The counter on the apply button follows the filter before it is applied.
        list.click("2 товара").waitFor("Сыр российский")
        assertTrue("the filters screen closed", list.fragments().none { it is FiltersFlowFragment })
        assertEquals(listOf("Молоко 3,2%, 930 мл", "Сыр российский"), list.products())

        list.clickTag("SimpleTag").click("Sort by dearest")
        list.until("dearest first") { list.products() == listOf("Сыр российский", "Молоко 3,2%, 930 мл") }
    }

    /** The products the tiles show, in the list's order. */
    private fun AppScreen.products(): List<String> = texts().filter { name -> CATALOG.any { it == name } }

    private companion object {
        val CATALOG = listOf("Молоко 3,2%, 930 мл", "Сливки 10%, 500 мл", "Кефир 1%, 900 г", "Сыр российский", "Сыр моцарелла, 125 г")
    }
}

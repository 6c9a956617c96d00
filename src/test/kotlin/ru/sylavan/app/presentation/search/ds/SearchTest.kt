package ru.sylavan.app.presentation.search.ds

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppScreen
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.clickBelow
import ru.sylavan.app.pressDone
import ru.sylavan.app.scrollTo
import ru.sylavan.app.presentation.main.catalog.productlist.ds.ProductListFragmentDS
import ru.sylavan.app.presentation.product.root.designsystem.ProductFragmentDS

/**
 * Search: from the catalog's search bar a typed query shows suggestions, categories and
 * products from the backend's catalog; a suggestion applied opens its results list and enters the
 * history the empty search lists; a product opens its card, the keyboard's search key the results
 * list; a query with no match shows the empty result and a blank query clears it.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest : AppWithBackendTest() {

    private fun openSearch(): AppScreen {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        return open("https://www.shop.example/mobileapp/catalog").waitFor("Product search").click("Product search")
    }

    @Test
    fun typedQueryShowsSuggestionsAndProductsAndAnAppliedSuggestionEntersHistory() {
        val search = openSearch().type("*", "мол")
        search.waitFor("Кефир 1%, 900 г")
        assertTrue(search.shows("Молочные продукты"))
        assertTrue(search.shows("Молоко 3,2%, 930 мл"))
        assertFalse(search.shows("Сыр российский"))

        // A suggestion tapped opens its results and enters the history.
        search.click("Сливки 10%, 500 мл").until("the results list") { search.fragments().any { it is ProductListFragmentDS } }
        search.waitFor("129,00")
        assertFalse(search.shows("Кефир 1%, 900 г"))
        openSearch().waitFor("Last queries")
        assertTrue(search.shows("Сливки 10%, 500 мл"))
    }

    @Test
    fun aProductOpensItsCardAndTheSearchKeyTheResultsList() {
        val search = openSearch().type("*", "кефир").waitFor("1 Goods quantity")
        search.clickBelow("1 Goods quantity").until("the product card") { search.fragments().any { it is ProductFragmentDS } }
        // the category's row, under the card's assortment
        search.scrollTo("Молоко и сливки")

        val typed = openSearch().type("*", "сыр").waitFor("Сыр российский")
        typed.pressDone().until("the results list") { typed.fragments().any { it is ProductListFragmentDS } }
        typed.waitFor("699,00")
    }

    @Test
    fun aBrandRowAndACategoryChipListOnlyTheirProducts() {
        val search = openSearch().type("*", "ов").click("Луговое")
        search.until("the brand's products") { search.fragments().any { it is ProductListFragmentDS } && search.shows("Кефир 1%, 900 г") }
        assertFalse(search.shows("Томаты черри, 250 г"))

        search.back().click("Овощи")
        search.until("the category's products") { search.fragments().any { it is ProductListFragmentDS } && search.shows("Томаты черри, 250 г") }
        assertFalse(search.shows("Кефир 1%, 900 г"))
    }

    @Test
    fun queryWithNoMatchShowsEmptyResultAndBlankQueryClearsIt() {
        val search = openSearch().type("*", "ананасы в шампанском").waitFor("Empty search title no exclamation")
        search.type("*", "   ").until("the empty result cleared") { !search.shows("Empty search title no exclamation") }
    }
}

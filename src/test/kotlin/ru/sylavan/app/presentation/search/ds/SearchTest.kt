package ru.sylavan.app.presentation.search.ds

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest

/**
 * Job 12, search: from the catalog's search bar a typed query shows suggestions, categories and
 * products from the backend's catalog; a suggestion applied shows its results and enters the
 * history the empty search lists; a query with no match shows the empty result and a blank query
 * clears it.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest : AppWithBackendTest() {

    @Test
    fun typedQueryShowsSuggestionsAndProductsAndAnAppliedSuggestionEntersHistory() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        val search = open("https://www.shop.example/mobileapp/catalog").waitFor("Product search")
        search.click("Product search").type("*", "мол")
        search.waitFor("Кефир 1%, 900 г")
        assertTrue(search.shows("Молочные продукты"))
        assertTrue(search.shows("Молоко 3,2%, 930 мл"))
        assertFalse(search.shows("Сыр российский"))

        // A suggestion tapped becomes the query, its results are shown and it enters the history.
        search.click("Сливки 10%, 500 мл").waitFor("1 Goods quantity")
        assertFalse(search.shows("Кефир 1%, 900 г"))
        search.type("*", "").waitFor("Last queries")
        assertTrue(search.shows("Сливки 10%, 500 мл"))
    }

    @Test
    fun queryWithNoMatchShowsEmptyResultAndBlankQueryClearsIt() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        val search = open("https://www.shop.example/mobileapp/catalog").waitFor("Product search")
        search.click("Product search").type("*", "ананасы в шампанском").waitFor("Empty search title no exclamation")
        search.type("*", "   ").until("the empty result cleared") { !search.shows("Empty search title no exclamation") }
    }
}

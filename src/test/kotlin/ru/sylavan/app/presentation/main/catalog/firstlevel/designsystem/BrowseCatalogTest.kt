package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.nodeShowing
import ru.sylavan.app.presentation.main.catalog.productlist.ds.ProductListFragmentDS
import ru.sylavan.app.presentation.product.root.designsystem.ProductFragmentDS

/**
 * Browse the catalog: the catalog link opens the catalog tab with the backend's top
 * categories as headers and their subcategories as cells; a tap on a subcategory shows the
 * products of that category, each tile's price whole. Back goes up one screen in the tab: from a
 * product's card to the category's list, from there to the catalog's first level.
 */
@RunWith(RobolectricTestRunner::class)
class BrowseCatalogTest : AppWithBackendTest() {

    @Test
    fun firstLevelShowsCategoryGroupsAndASubcategoryItsProducts() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        val catalog = open("https://www.shop.example/mobileapp/catalog").waitFor("Соки и воды")
        assertEquals(
            listOf("Молочные продукты", "Молоко и сливки", "Сыры", "Овощи и фрукты", "Фрукты", "Овощи", "Напитки", "Соки и воды", "Вино"),
            catalog.texts().take(9)
        )

        catalog.click("Сыры").waitFor("Сыр российский")
        val priceLayout = mutableListOf<TextLayoutResult>()
        catalog.nodeShowing("699,00").config[SemanticsActions.GetTextLayoutResult].action?.invoke(priceLayout)
        assertFalse("the tile's price is cut", priceLayout.single().multiParagraph.didExceedMaxLines)
        assertEquals(listOf("Сыр российский", "Сыр моцарелла, 125 г"), catalog.texts().filter { it.startsWith("Сыр ") })
        assertFalse(catalog.shows("Молоко 3,2%"))

        catalog.click("Сыр российский").until("the product's card") { catalog.fragments().any { it is ProductFragmentDS } }
        catalog.back().until("back on the category's list") { catalog.fragments().any { it is ProductListFragmentDS } }
        assertTrue(catalog.shows("Сыр моцарелла, 125 г"))
        catalog.back().until("back on the catalog's first level") { catalog.fragments().any { it is FirstLevelFragmentDS } }
    }
}

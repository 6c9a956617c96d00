package ru.sylavan.app.presentation.main.catalog.productlist.ds

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.TextLayoutResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppScreen
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.clickTag
import ru.sylavan.app.colourAt
import ru.sylavan.app.composeRoots
import ru.sylavan.app.nodeShowing
import ru.sylavan.app.pressDone
import ru.sylavan.app.R
import ru.sylavan.app.readable
import ru.sylavan.app.scrollTo
import ru.sylavan.app.signInRegistered
import ru.sylavan.app.text
import ru.sylavan.app.toggle
import ru.sylavan.app.touchToggle
import ru.sylavan.app.presentation.main.filters.FiltersFlowFragment

/**
 * A category's product list with filters and a sort: on the filters screen a brand picked in
 * its list and the cheapest-first sort leave only that brand's products, cheapest first; the list's
 * sorting dialog then turns the order round, and "Со скидкой" leaves the brand's discounted one.
 */
@RunWith(RobolectricTestRunner::class)
class ProductListFiltersTest : AppWithBackendTest() {

    @Test
    fun brandFilterAndCheapestSortShapeTheListAndTheSortingDialogReordersIt() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        val list = open("https://www.shop.example/mobileapp/catalog/category/10").waitFor("5 товаров").scrollTo("Сыр моцарелла, 125 г")
        assertEquals(listOf("Молоко 3,2%, 930 мл", "Сливки 10%, 500 мл", "Кефир 1%, 900 г", "Сыр российский", "Сыр моцарелла, 125 г"), list.products())

        list.clickTag("proto_toolbar_right_icon").waitFor("Sort by cheapest")
        // The lowest price shows whole in its field, after the field's "From" label.
        val from = list.nodeShowing(text(R.string.from_prefix))
        val field = generateSequence(from) { it.parent }.first { it.config.contains(SemanticsProperties.EditableText) }
        val price = mutableListOf<TextLayoutResult>().also { field.config[SemanticsActions.GetTextLayoutResult].action?.invoke(it) }.first()
        assertTrue("the lowest price in its field", from.boundsInWindow.right + price.size.width <= field.boundsInWindow.right - 8 * field.layoutInfo.density.density)
        // A sort card's label takes one line, and the filters follow the cards on the screen.
        assertEquals(1, list.nodeShowing("Sort by cheapest").lines())
        // The sort's title, below the toolbar, and an unpicked sort read on the white screen.
        assertTrue("the sort title and an unpicked sort are seen", list.readable("Catalog sort") && list.readable("Sort by dearest") &&
            list.nodeShowing("Catalog sort").boundsInWindow.top >= list.nodeShowing("Filters").boundsInWindow.bottom)
        assertTrue("the brand filter on the screen", list.nodeShowing("Бренд").boundsInWindow.bottom < list.activity.window.decorView.height)
        list.click("Sort by cheapest")
        // The brand is picked by a finger's tap on the switch its row draws.
        list.click("Бренд").touchToggle("Луговое").click("Apply")
        // The counter on the apply button follows the filters before they are applied.
        list.click("3 товара").until("the brand's products, cheapest first") {
            list.products() == listOf("Кефир 1%, 900 г", "Молоко 3,2%, 930 мл", "Сливки 10%, 500 мл")
        }
        assertTrue("the filters screen closed", list.fragments().none { it is FiltersFlowFragment })

        list.clickTag("SimpleTag").click("Sort by dearest")
        list.until("dearest first") { list.products() == listOf("Сливки 10%, 500 мл", "Молоко 3,2%, 930 мл", "Кефир 1%, 900 г") }

        list.clickTag("proto_toolbar_right_icon").scrollTo("Со скидкой").toggle("Со скидкой")
        list.click("1 товар").until("the brand's discounted product") { list.products() == listOf("Молоко 3,2%, 930 мл") }
    }

    @Test
    fun aPriceFromKeepsItsValueAndLeavesCheaperProductsOut() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        val list = open("https://www.shop.example/mobileapp/catalog/category/10").waitFor("5 товаров")
        list.clickTag("proto_toolbar_right_icon").scrollTo("From").type("From", "100").pressDone().waitFor("3 товара")
        assertTrue("the From field keeps 100", list.texts().contains("[field] 100"))
        list.click("3 товара").until("the products from 100 roubles") {
            list.products() == listOf("Сливки 10%, 500 мл", "Сыр российский", "Сыр моцарелла, 125 г")
        }
    }

    /** A fractional From price typed with a comma, as the field lets it, keeps its value when the field is left. */
    @Test
    fun aPriceFromWithACommaKeepsItsValue() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        val list = open("https://www.shop.example/mobileapp/catalog/category/10").waitFor("5 товаров")
        list.clickTag("proto_toolbar_right_icon").scrollTo("From").type("From", "129,5").pressDone().waitFor("2 товара")
        assertTrue("the From field keeps 129.5", list.texts().contains("[field] 129.5"))
    }

    /** A From price one digit longer than the field takes is refused: the field keeps the price typed before it. */
    @Test
    fun aTooLongPriceFromLeavesTheTypedPriceInItsField() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        val list = open("https://www.shop.example/mobileapp/catalog/category/10").waitFor("5 товаров")
        list.clickTag("proto_toolbar_right_icon").scrollTo("From").type("From", "100").type("From", "1000000000")
        assertTrue("the From field keeps 100", list.texts().contains("[field] 100"))
    }

    /** A finger drags the price slider's right thumb to the middle: the "To" price drops, and applying leaves the dear cheese out. */
    @Test
    fun draggingThePriceSliderLowersTheToPriceAndLeavesDearerProductsOut() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        val list = open("https://www.shop.example/mobileapp/catalog/category/10").waitFor("5 товаров")
        list.clickTag("proto_toolbar_right_icon").scrollTo(text(R.string.to_prefix))
        fun to() = generateSequence(list.nodeShowing(text(R.string.to_prefix))) { it.parent }
            .first { it.config.contains(SemanticsProperties.EditableText) }.config[SemanticsProperties.EditableText].text
        val highest = to()
        // the slider's two thumbs, where they are drawn
        val thumbs = list.composeRoots().flatMap { root -> root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .filter { it.config.contains(SemanticsProperties.ProgressBarRangeInfo) }.map { root.view.rootView to it.boundsInWindow.center } }
        val (start, end) = thumbs.map { it.second }.sortedBy { it.x }
        val time = SystemClock.uptimeMillis()
        fun finger(action: Int, x: Float, at: Long) = thumbs.first().first.dispatchTouchEvent(MotionEvent.obtain(time, time + at, action, x, end.y, 0))
        finger(MotionEvent.ACTION_DOWN, end.x, 0)
        for (step in 1..10) { finger(MotionEvent.ACTION_MOVE, end.x - step * (end.x - start.x) / 20, step * 16L); list.settle(30) }
        finger(MotionEvent.ACTION_UP, (start.x + end.x) / 2, 200)
        list.until("the To price lowered from $highest") { to() != highest }.waitFor("4 товара")
        list.click("4 товара").until("the products up to the dragged price") {
            list.products() == listOf("Молоко 3,2%, 930 мл", "Сливки 10%, 500 мл", "Кефир 1%, 900 г", "Сыр моцарелла, 125 г")
        }
    }

    /** The list starts below the title and the subcategory chips: all drawn apart, and the first row's hearts show. */
    @Test
    fun theListStartsBelowTheTitleAndTheChips() {
        signInRegistered()
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        backendCall("POST", "v1/catalog/favorite-products:add", """{"product_id":"1001"}""")
        val list = open("https://www.shop.example/mobileapp/catalog/category/10").waitFor("Кефир 1%, 900 г").settle()
        val chip = list.nodeShowing("Молоко и сливки").boundsInWindow
        val milk = generateSequence(list.nodeShowing(CATALOG[0])) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.boundsInWindow
        assertTrue("the chips under the title, the first row under the chips", list.readable("Молоко и сливки") &&
            chip.top >= list.nodeShowing("5 товаров").boundsInWindow.bottom && milk.top >= chip.bottom)
        // the first row's hearts, at its tiles' top right: the milk's (a favourite) and the cream's
        assertNotEquals(list.colourAt(184f, 277f), list.colourAt(393f, 277f))
    }

    /** The products the tiles show, in the list's order. */
    private fun AppScreen.products(): List<String> = texts().filter { name -> CATALOG.any { it == name } }

    /** The lines the node's text is laid out in. */
    private fun SemanticsNode.lines(): Int =
        mutableListOf<TextLayoutResult>().also { config[SemanticsActions.GetTextLayoutResult].action?.invoke(it) }.first().lineCount

    private companion object {
        val CATALOG = listOf("Молоко 3,2%, 930 мл", "Сливки 10%, 500 мл", "Кефир 1%, 900 г", "Сыр российский", "Сыр моцарелла, 125 г")
    }
}

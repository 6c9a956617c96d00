package ru.sylavan.app.presentation.main.shoppinglist.shoppinglists.ds

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.test.platform.app.InstrumentationRegistry
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.sylavan.app.AppScreen
import ru.sylavan.app.R
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.clickBeside
import ru.sylavan.app.clickTag
import ru.sylavan.app.presentation.main.shoppinglist.delivery_points.DeliveryPointsDialogFragment
import ru.sylavan.app.signIn
import ru.sylavan.app.tap
import ru.sylavan.app.touchTag

/**
 * The shopping lists tab: a server change shown, a product added through the list's search, a
 * list renamed, shared, created, deleted, joined and left.
 */
@RunWith(RobolectricTestRunner::class)
class ShoppingListsTest : AppWithBackendTest() {

    private fun uuid() = Regex("\"uuid\":\"([^\"]+)\"").find(backendCall("GET", "v1/lk/profile"))!!.groupValues[1]
    private fun lists() = backendCall("GET", "v1/Lists?userId=${uuid()}")

    /** The tab of a signed-in user past its onboarding, on the default list. */
    private fun openTab(): AppScreen {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        signIn()
        signIn(register = false)
        val screen = open().tab(3)
        (1..4).forEach { screen.click("Shopping list ob button $it") }
        return screen.waitFor("Empty shopping list")
    }

    private fun AppScreen.sharedText(): String =
        shadowOf(activity).nextStartedActivity.let { it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: it }.getStringExtra(Intent.EXTRA_TEXT)!!

    @Test
    fun aServerChangeIsShownAndTheListIsRenamedAndShared() {
        val screen = openTab()
        // the user's favourites put into the list on the server
        backendCall("POST", "v1/catalog/favorite-products:add", """{"product_id":"2202"}""")
        backendCall("POST", "v1/shopping-list/current:add-favorite-products", "{}")
        screen.tab(0).tab(3).waitFor("Томаты черри, 250 г")

        // a rename left open on an empty name closes with its tab, not to come back over the bottom bar
        screen.clickTag("settings_shopping_list_bottom_panel").waitFor("Shopping list settings")
        screen.clickBeside("Shopping list last updated").type("Мой список", "").tab(0).tab(3)
        assertFalse(screen.shows("Save"))
        screen.clickTag("settings_shopping_list_bottom_panel").waitFor("Shopping list settings")
        screen.clickBeside("Shopping list last updated").type("Мой список", "Дача").click("Save").waitFor("Дача")
        assertTrue(lists().contains("\"name\":\"Дача\""))

        screen.clickTag("settings_shopping_list_bottom_panel").click("Shopping list send as")
        assertTrue(screen.sharedText().contains("Томаты черри, 250 г"))
        // the first invitation explains shared lists before the link is shared
        screen.clickTag("settings_shopping_list_bottom_panel").click("Shopping list add user").click("Shopping list add user action")
        assertTrue(screen.sharedText().contains("/shoppinglist/invitation/?token="))
    }

    @Test
    fun aListSharedAfterTheAppCameBackIsSharedOnce() {
        val screen = openTab()
        // the app sent to the background and brought back; the screen keeps its view
        with(InstrumentationRegistry.getInstrumentation()) {
            callActivityOnPause(screen.activity); callActivityOnStop(screen.activity)
            callActivityOnRestart(screen.activity); callActivityOnStart(screen.activity); callActivityOnResume(screen.activity)
        }
        screen.settle().clickTag("settings_shopping_list_bottom_panel").click("Shopping list send as")
        assertTrue(screen.sharedText().isNotEmpty())
        assertNull(shadowOf(screen.activity).nextStartedActivity)
    }

    @Test
    fun aProductFoundThroughAddProductGoesIntoTheList() {
        val screen = openTab()
        val list = Regex("\"shoppingListId\":\"([^\"]+)\"").find(lists())!!.groupValues[1]
        // in a hypermarket the row's picker (the icon under its name) adds to the shopping list
        screen.click("Add product").type("*", "Томат").waitFor("1 Goods quantity")
        screen.touchTag("addToCartIcon")
            .until("the product in the list on the server") { backendCall("GET", "v1/Lists/$list/Share").contains("Томаты черри, 250 г") }
    }

    @Test
    fun aListIsCreatedAndDeleted() {
        val screen = openTab()
        screen.clickTag("lists_shopping_list_bottom_panel").click("New list").type("*", "Дача").click("Create")
            .until("the new list made on the server") { lists().contains("\"name\":\"Дача\"") }
        // the new list is the one shown: its settings delete it, after confirming
        screen.clickTag("settings_shopping_list_bottom_panel").waitFor("Дача").click("Delete").waitFor("Shopping list delete message")
            .click("Delete").until("the list gone from the server") { !lists().contains("Дача") }
        assertTrue(lists().contains("Мой список"))
    }

    @Test
    fun aSharedListIsJoinedByItsLinkAndLeft() {
        val screen = openTab()
        val shared = Regex("\"shoppingListId\":\"([^\"]+)\"").find(backendCall("POST", "v1/Lists?userId=neighbour&name=" + URLEncoder.encode("Семья", "UTF-8"), "{}"))!!.groupValues[1]
        val token = Regex("token=([\\w-]+)").find(backendCall("POST", "v1/shopping-list/$shared:invite", "{}"))!!.groupValues[1]
        // the link reaches the running app (its activity is the single one of its task)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(screen.activity,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/shoppinglist/invitation/?token=$token")))
        screen.until("joined on the server") { lists().contains("Семья") }
        // the joined list is made the one shown (a tap while the join still loads is ignored, so the
        // finger waits for it as a user would), and its settings leave it
        screen.waitFor("Shopping list invitation accepted message: Семья").settle().click("Shopping list change list").settle()
        screen.clickTag("settings_shopping_list_bottom_panel").waitFor("Семья").click("Shopping list leave")
            .waitFor("Shopping list leave message").tap(R.id.actionButton)
            .until("left on the server") { !lists().contains(shared) }
        // leaving keeps the user a copy of the list
        assertTrue(lists().contains("\"name\":\"Семья\""))
    }

    @Test
    fun theDeliveryPointsSheetKeepsItsFiguresAndClosesWhenTheScreenTurns() {
        val screen = open()
        // the sheet of the delivery points: a basket of 1500 between the 1000 and 3000 thresholds
        DeliveryPointsDialogFragment.show(screen.activity.supportFragmentManager, 1000, 3000, 1500.0, 199.0, false) {}
        screen.waitFor("Price with currency: 1500,00")

        // the phone turned: the activity is recreated with the sheet open
        screen.activity.recreate()
        screen.settle()
        val turned = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as FragmentActivity
        val tag = DeliveryPointsDialogFragment::class.java.name
        val sheet = turned.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        assertEquals("Price with currency: 1500,00", sheet.findViewById<TextView>(R.id.cartSummary)!!.text.toString())
        assertEquals("Price with currency: 199,00", sheet.findViewById<TextView>(R.id.deliveryPrice)!!.text.toString())

        // its back button still closes it
        sheet.findViewById<View>(R.id.backButton)!!.performClick()
        screen.settle()
        assertNull(turned.supportFragmentManager.findFragmentByTag(tag))
    }
}

package ru.sylavan.app.presentation.order.detail.online_order

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppScreen
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.R
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.presentation.order.order_change_params.OrderUpdateParamsFragment
import ru.sylavan.app.clickDescribed
import ru.sylavan.app.signIn
import ru.sylavan.app.tap
import ru.sylavan.app.text
import ru.sylavan.app.withinWindow

/**
 * A placed order's detail (opened from the purchase history) shows its status and products
 * with their prices;
 * its time slot and products are changed, and it is cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class OnlineOrderDetailTest : AppWithBackendTest() {

    private val milk = "Молоко 3,2%, 930 мл"
    private val kefir = "Кефир 1%, 900 г"

    @Test
    fun theOrderIsShownAndCancelled() {
        val screen = orderDetail().waitFor("Оформлен").waitFor(milk).waitFor(kefir)
        assertTrue(screen.withinWindow(text(R.string.price_with_currency_pattern, "89,9")))
        screen.click(text(R.string.cancel_order_title)).click(text(R.string.yes))
        screen.waitFor("Отменён").waitFor("Заказ отменён")
        assertFalse(screen.shows(text(R.string.cancel_order_title)))
    }

    /** A new time slot chosen on the change screen and confirmed with the products is the order's slot. */
    @Test
    fun theTimeSlotIsChanged() {
        val slot = orderDetail().click(text(R.string.order_details_change_btn)).click(text(R.string.delivery_date_time_hint))
        val day = slot.texts()[slot.texts().indexOf(text(R.string.date)) + 3]
        slot.click(day).click("14:00 – 18:00").click(text(R.string.save_changes_btn_title))
            .click(text(R.string.save_changes_btn_title)).waitFor(text(R.string.snack_order_updated))
        val again = slot.click(text(R.string.order_details_change_btn))
        again.until("the change screen") { again.fragments().any { it is OrderUpdateParamsFragment } }.waitFor("$day 14:00 – 18:00")
    }

    /** A product deleted on the products change screen leaves the order once the change is saved. */
    @Test
    fun aProductIsDeleted() {
        val screen = orderDetail().click(text(R.string.online_order_change_products)).waitFor(milk)
        assertTrue(screen.withinWindow("89,9"))
        screen.clickDescribed(text(R.string.delete)).until("the product deleted") { !screen.shows(milk) }
            .click(text(R.string.save_changes_btn_title)).waitFor(text(R.string.snack_order_updated)).waitFor(kefir)
        assertFalse(screen.shows(milk))
        assertTrue(backendCall("POST", "v6/lk/orders/1001:products", "{}").let { !it.contains("\"1001\"") && it.contains("\"1003\"") })
    }

    /**
     * + and − change a product's count and the summary follows (3 milk: 344,60, back to 2: 254,70);
     * a count typed into the field (5 milk) is kept by the save.
     */
    @Test
    fun countsAreChangedByPlusMinusAndTyping() {
        val screen = orderDetail().click(text(R.string.online_order_change_products)).waitFor(milk)
        screen.tap(R.id.imageView_plus).waitFor(text(R.string.price_with_currency_pattern, "344,60"))
        screen.tap(R.id.imageView_minus).until("the summary back at 254,70") { !screen.shows("344,60") }
            .waitFor(text(R.string.price_with_currency_pattern, "254,70"))
        screen.type("*", "5").click(text(R.string.save_changes_btn_title)).waitFor(text(R.string.snack_order_updated)).waitFor("5 шт")
    }

    /** A signed-in user's order A-1001 (2 milk, 1 kefir), opened from the purchase history (link loyalty). */
    private fun orderDetail(): AppScreen {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        koin.get<ConfigRepository>().setOnboardingIsCommitted()
        signIn()
        backendCall("POST", "v1/basket:update-products-quantity",
            """{"products":[{"product_id":"1001","quantity":2},{"product_id":"1003","quantity":1}]}""")
        backendCall("POST", "v1/checkout", "{}")
        return open("links.shop.example://loyalty").click(text(R.string.order_with_number, "A-1001"))
    }
}

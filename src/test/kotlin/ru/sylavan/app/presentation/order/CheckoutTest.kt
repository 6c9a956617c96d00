package ru.sylavan.app.presentation.order

import android.widget.TextView
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.R
import ru.sylavan.app.cartHolds
import ru.sylavan.app.chooseDelivery
import ru.sylavan.app.signInRegistered

/**
 * Job 19: checkout from the cart: the delivery address and the payment method come from the
 * saved checkout, the user picks a time slot, and the order is placed and shown as done; the
 * server cart is emptied and the order is active.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest : AppWithBackendTest() {

    @Test
    fun anOrderPaidOnReceiptIsPlacedAndShownAsDone() {
        signInRegistered()
        chooseDelivery()
        cartHolds("1001" to 12.0)
        val screen = open("links.shop.example://basket").waitFor("Молоко 3,2%, 930 мл")

        screen.click("Complete order").waitFor("Картой или наличными при получении")
        screen.click("Not chosen").waitFor("14:00 – 18:00").click("14:00 – 18:00")
        screen.waitFor("14:00 – 18:00")
        screen.click("Complete order").waitFor("Order completed: A-1001")

        assertTrue(screen.fragments().any { it is ru.sylavan.app.presentation.order.done.OrderDoneBottomSheetDS })
        assertFalse(backendCall("GET", "v7/basket").contains("\"1001\""))
        assertTrue(backendCall("GET", "v2/basket:active-orders").contains("A-1001"))
    }

    @Test
    fun anOrderWithoutATimeSlotIsRefusedAndTheSlotFieldIsMarked() {
        signInRegistered()
        chooseDelivery()
        cartHolds("1001" to 12.0)
        val screen = open("links.shop.example://basket").waitFor("Молоко 3,2%, 930 мл")

        screen.click("Complete order").waitFor("Not chosen")
        screen.click("Complete order").settle()

        val slot = screen.activity.findViewById<android.view.View>(R.id.deliveryDateTimeEditText)!!.findViewById<TextView>(R.id.mainText)!!
        assertEquals(ContextCompat.getColor(screen.activity, R.color.globus_red), slot.currentTextColor)
        assertFalse(screen.shows("Order completed"))
        assertTrue(backendCall("GET", "v7/basket").contains("\"1001\""))
        assertEquals("no order", false, backendCall("GET", "v2/basket:active-orders").contains("A-1001"))
    }
}

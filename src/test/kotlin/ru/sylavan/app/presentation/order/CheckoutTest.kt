package ru.sylavan.app.presentation.order

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import cardencryption.CardEncryptor
import cardencryption.CardParams
import org.json.JSONObject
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
import ru.sylavan.app.drawnApart
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.CartFragmentDS
import ru.sylavan.app.signInRegistered
import ru.sylavan.app.tap
import ru.sylavan.app.tapAt

/**
 * Checkout from the cart: the delivery address and the payment method come from the
 * saved checkout, the user picks a time slot, and the order is placed and shown as done; the
 * server cart is emptied and the order is active. An order paid by a saved bank card ends the same
 * way, and closing the done sheet leads back to the (now empty) cart. The form's rows and the
 * payment sheet's methods are drawn one under another, each readable. Bonuses typed in their sheet,
 * a thousand or more, are spent, and a balance with kopecks is shown.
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
        // the form's rows lie one under another, apart from the order button
        assertTrue("address and button apart", screen.drawnApart("Москва, Тверская 1", "Complete order"))
        assertTrue("recipient's name and phone apart", screen.drawnApart("Анна", "+7 (900) 123-45-67"))
        screen.click("Not chosen").waitFor("14:00 – 18:00").click("14:00 – 18:00")
        screen.waitFor("14:00 – 18:00")
        screen.click("Complete order").waitFor("Order completed: A-1001")

        assertTrue(screen.fragments().any { it is ru.sylavan.app.presentation.order.done.OrderDoneBottomSheetDS })
        assertFalse(backendCall("GET", "v7/basket").contains("\"1001\""))
        assertTrue(backendCall("GET", "v2/basket:active-orders").contains("A-1001"))
    }

    @Test
    fun anOrderPaidByASavedCardIsShownAsDoneAndTheCartFollows() {
        signInRegistered()
        chooseDelivery()
        cartHolds("1001" to 12.0)
        cardSaved("4111111111111111")
        val screen = open("links.shop.example://basket").waitFor("Молоко 3,2%, 930 мл")

        screen.click("Complete order").waitFor("Flat 12")
        screen.click("Картой или наличными при получении").waitFor("Visa・1111")
        assertTrue("the sheet's methods one under another", screen.drawnApart("Visa・1111", "Картой или наличными при получении"))
        screen.click("Visa・1111")
        screen.click("Not chosen").waitFor("14:00 – 18:00").click("14:00 – 18:00")
        screen.waitFor("Visa・1111").click("Complete order").waitFor("Order completed: A-1001")

        val payment = JSONObject(backendCall("POST", "v4/lk/orders/1001:parameters", "{}")).getJSONObject("data").getJSONObject("payment")
        assertEquals("1111", payment.getString("card_number_end"))
        // the sheet's close icon, at its top left
        screen.tapAt(24f, 24f)
        screen.until("back in the cart") { screen.fragments().lastOrNull() is CartFragmentDS }
    }

    @Test
    fun bonusesOverAThousandTypedInTheirSheetAreSpent() {
        signInRegistered()
        chooseDelivery()
        cartHolds("1001" to 12.0, "1101" to 2.0)
        val screen = open("links.shop.example://basket").waitFor("Молоко 3,2%, 930 мл")

        screen.click("Complete order").waitFor("Картой или наличными при получении")
        // the typed amount is shown grouped, "1 200"
        screen.tap(R.id.chargeActionButton).type("0,00", "1200").click("Save")
        screen.waitFor("-1\u00a0200,00")
        assertTrue(backendCall("GET", "v3/checkout").contains("\"submitted_quantity\":1200.0"))
    }

    @Test
    fun aBonusBalanceWithKopecksLeftByADonationIsShownAtCheckout() {
        signInRegistered()
        chooseDelivery()
        cartHolds("1001" to 12.0)
        // 1500 less 1490,01 leaves 9.990000000000009 bonuses
        backendCall("POST", "v1/lk/charity/donate", """{"receiver":"B1F459B4EC3E48C4","amount":"1490.01"}""")
        val screen = open("links.shop.example://basket").waitFor("Молоко 3,2%, 930 мл")

        screen.click("Complete order").waitFor("Order bonuses total plural default")
    }

    /** A bank card the user saved before, as the app saves one: its order, cryptogram, the bank's confirmation and the binding. */
    private fun cardSaved(pan: String) {
        val order = JSONObject(backendCall("POST", "v1/lk/payment-cards:pre-create", """{"payment_system_id":2,"return_link":"shop"}"""))
            .getJSONObject("data").getString("order_id")
        val key = JSONObject(backendCall("GET", "payment/se/keys.do")).getJSONArray("keys").getJSONObject(0).getString("keyValue")
        val cryptogram = CardEncryptor(ApplicationProvider.getApplicationContext()).encrypt(CardParams(pan, "123", "12/30", "ANNA IVANOVA", key)).value
        backendCall("POST", "v1/lk/payment-cards:payment", """{"order_id":"$order","cryptogram":"$cryptogram","save_card_data":true,"card_holder":"ANNA IVANOVA"}""")
        backendCall("GET", "acs/$order")
        backendCall("POST", "v1/lk/payment-cards:bank-card", """{"order_id":"$order"}""")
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

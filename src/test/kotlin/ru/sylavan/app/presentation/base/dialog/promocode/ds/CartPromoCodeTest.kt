package ru.sylavan.app.presentation.base.dialog.promocode.ds

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.scrollTo
import ru.sylavan.app.cartHolds
import ru.sylavan.app.chooseDelivery
import ru.sylavan.app.signInRegistered

/**
 * A promo code typed in the cart's picker is applied to the server cart and lowers the
 * total the cart shows; an unknown one is refused under the field and the cart stays as it was.
 */
@RunWith(RobolectricTestRunner::class)
class CartPromoCodeTest : AppWithBackendTest() {

    @Test
    fun aTypedPromoCodeIsAppliedToTheCart() {
        signInRegistered()
        chooseDelivery()
        cartHolds("1001" to 6.0)
        val screen = open("links.shop.example://basket").waitFor("Молоко 3,2%, 930 мл").scrollTo("887,40")

        screen.click("Choose promocode").waitFor("WELCOME10").type("Promocodes", "WELCOME10").click("Apply")

        // 10% off the 539,40 the products cost after their discount
        screen.until("the sheet closed and the cart read again") { !screen.shows("Apply") && screen.shows("833,46") }
        assertTrue(screen.shows("WELCOME10"))
        assertTrue(backendCall("GET", "v7/basket").contains("\"promo_codes_applied\":[\"WELCOME10\"]"))
    }

    @Test
    fun anUnknownPromoCodeIsShownUnderTheFieldAndLeavesTheCartAsItWas() {
        signInRegistered()
        chooseDelivery()
        cartHolds("1001" to 6.0)
        val screen = open("links.shop.example://basket").waitFor("Молоко 3,2%, 930 мл").scrollTo("887,40")

        screen.click("Choose promocode").waitFor("WELCOME10").type("Promocodes", "NOSUCHCODE").click("Apply")

        screen.waitFor("Промокод NOSUCHCODE не найден")
        assertTrue("the sheet stays with the typed code", screen.shows("[field] NOSUCHCODE") && screen.shows("Apply"))
        assertTrue(backendCall("GET", "v7/basket").contains("\"promo_codes_applied\":[]"))
        assertFalse(screen.shows("833,46"))
    }
}

package ru.sylavan.app.presentation.auth.selectstore

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppScreen
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.R
import ru.sylavan.app.tapAt
import ru.sylavan.app.type
import ru.sylavan.app.domain.repository.ConfigRepository

/**
 * Choose how to receive the order: after the onboarding the receiving-method screen offers
 * delivery, hypermarket and pickup; the chosen pickup point, hypermarket or delivery address (found
 * by the geocoder, with its flat in the details sheet), confirmed, sets the context on the backend and opens the home page. The home
 * header leads back to the choice.
 */
@RunWith(RobolectricTestRunner::class)
class ChoosePickupPointTest : AppWithBackendTest() {

    @Before
    fun onboardingSeen() = koin.get<ConfigRepository>().setOnboardingIsCommitted()

    private fun receivingMethod(): AppScreen = open().waitFor("How would you like to get your order?")

    private fun context(): String = backendCall("GET", "v1/context")

    @Test
    fun choosingAPickupPointSetsTheContextOnTheBackend() {
        receivingMethod().click("Pickup").click("Choose a pickup point")
            .waitFor("Пункт выдачи у метро Северная").click("Пункт выдачи ТЦ Южный")
            .waitFor("Continue").click("Continue")
            .waitFor("Скидки")
        val context = context()
        assertTrue(context, context.contains("\"purchase_method\":3") && context.contains("\"pvz_id\":\"102\""))
    }

    @Test
    fun choosingAHypermarketSetsItAndTheHomeHeaderLeadsBackToTheChoice() {
        val screen = receivingMethod().click("Hypermarket").click("Choose a hypermarket")
            .waitFor("Гипермаркет Западный").click("Гипермаркет Южный")
            .waitFor("Гипермаркет Южный").click("Continue")
            .waitFor("Скидки")
            .click("Change context").waitFor("Гипермаркет Южный").waitFor("Pickup")
        val context = context()
        assertTrue(context, context.contains("\"purchase_method\":1") && context.contains("\"store_id\":2"))
        // a finger's tap on the chosen hypermarket's row opens the list to choose another
        val row = screen.roots().firstNotNullOf { it.findViewById<View>(R.id.selected_hypermarket)?.takeIf { v -> v.isShown } }
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        val density = row.resources.displayMetrics.density
        screen.tapAt((at[0] + row.width / 2) / density, (at[1] + row.height / 2) / density).waitFor("Гипермаркет Западный")
    }

    /** A chosen method changed twice from the home header stands each time, and the header shows each choice. */
    @Test
    fun theMethodChangedTwiceStandsAndTheHomeHeaderShowsIt() {
        val screen = receivingMethod().click("Pickup").click("Choose a pickup point")
            .waitFor("Пункт выдачи у метро Северная").click("Пункт выдачи ТЦ Южный")
            .waitFor("Continue").click("Continue")
            .waitFor("Скидки").waitFor("Пункт выдачи ТЦ Южный")
        screen.click("Change context").click("Hypermarket").click("Choose a hypermarket")
            .waitFor("Гипермаркет Западный").click("Гипермаркет Западный")
            .click("Continue").waitFor("Гипермаркет Западный").click("Continue")
            .waitFor("Скидки").waitFor("Гипермаркет Западный")
        assertTrue(context(), context().contains("\"purchase_method\":1") && context().contains("\"store_id\":3"))
        screen.click("Change context").click("Delivery").waitFor("Change hyper goods availability and price").click("Continue")
            .click("Add delivery address").type("*", "Тверская 7").click("Россия, Москва, Тверская улица, 7")
            .click("Continue").waitFor("Скидки").waitFor("Москва, Тверская улица, 7")
        assertTrue(context(), context().contains("\"purchase_method\":2") && context().contains("\"full_addr\":\"Москва, Тверская улица, 7\""))
    }

    /** The picked address (not the default map point's, Тверская 7) stays in the field, is sent and heads the home page. */
    @Test
    fun aDeliveryAddressFoundByItsWordsSetsTheContext() {
        val screen = receivingMethod().click("Delivery").click("Add delivery address")
            .type("*", "Ленинский 30").click("Россия, Москва, Ленинский проспект, 30")
            .waitFor("Continue").settle()
        assertTrue(screen.texts().toString(), screen.shows("Москва, Ленинский проспект, 30") && !screen.shows("Add delivery address"))
        // its details: the sheet holds the picked address, saves the flat and the field under the address shows it
        screen.click("Delivery address details").waitFor("[field:] Москва, Ленинский проспект, 30")
            .type(R.id.flatEditText, "12").click("Save").waitFor("Flat 12")
        screen.click("Continue").waitFor("Скидки").waitFor("Москва, Ленинский проспект, 30")
        val context = context()
        assertTrue(context, context.contains("\"purchase_method\":2") && context.contains("\"full_addr\":\"Москва, Ленинский проспект, 30\"") &&
            context.contains("\"apartment\":\"12\""))
    }

    /** With no address chosen (the map's default point, Тверская 7, is only looked up), Continue is refused. */
    @Test
    fun continueWithNoDeliveryAddressIsRefused() {
        val screen = receivingMethod().click("Delivery").waitFor("Add delivery address").settle(3000)
            .click("Continue").waitFor("Set delivery address error")
        assertTrue(screen.texts().toString(), screen.shows("Add delivery address") && !screen.shows("Скидки"))
        // a new user has no context yet: the stand-in answers 404
        val context = runCatching { context() }.getOrDefault("no context")
        assertTrue(context, !context.contains("\"purchase_method\":2"))
    }

    /** An address outside the delivery zone is refused with a message under the search field. */
    @Test
    fun anAddressOutsideTheDeliveryZoneIsRefusedWithAMessage() {
        receivingMethod().click("Delivery").click("Add delivery address")
            .type("*", "Центральный 1").click("Центральный проспект, 1")
            .waitFor("Address is out of delivery")
    }
}

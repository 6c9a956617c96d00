package ru.sylavan.app.presentation.auth.addcard

import androidx.compose.ui.graphics.ImageBitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppScreen
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.R
import ru.sylavan.app.clickIcon
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.presentation.mycards.ds.MyCardsFragmentDS
import ru.sylavan.app.presentation.scanner.main.ds.ScannerFragmentDS
import ru.sylavan.app.signIn
import ru.sylavan.app.text
import scanner.BarcodeScannedCallback

/**
 * From My cards the user adds a loyalty card by its number (typed or scanned) and code; the screen closes and
 * My cards lists it (from the registration's last step: RegistrationTest).
 */
@RunWith(RobolectricTestRunner::class)
class AddLoyaltyCardTest : AppWithBackendTest() {

    @Test
    fun aCardAddedByNumberIsListedInMyCards() {
        val screen = addCardScreen().type("*", "27700000123").type("_\u202f_\u202f_", "123").click(text(R.string.add))
        screen.until("back on My cards") { screen.fragments().last() is MyCardsFragmentDS }
            .waitFor(text(R.string.card_successfully_added)).waitFor(text(R.string.masked_card_number, "0123"))
    }

    /** The number field's scan button opens the scanner; the number it reads fills the form, which adds the card. */
    @Test
    fun aScannedNumberFillsTheForm() {
        val screen = addCardScreen().clickIcon(text(R.string.scanner))
        val scanner = screen.until("the scanner") { screen.fragments().any { it is ScannerFragmentDS } }.fragment<ScannerFragmentDS>()
        // the camera's frame analysis hands on the code it decoded
        BarcodeScannedCallback(scanner.viewModel, ImageBitmap(1, 1))("27700000123")
        screen.until("the number in the form") { screen.fragments().last() is AddCardFragmentDS && screen.texts().any { it.filter(Char::isDigit) == "27700000123" } }
            .type("_\u202f_\u202f_", "123").click(text(R.string.add))
        screen.until("back on My cards") { screen.fragments().last() is MyCardsFragmentDS }
            .waitFor(text(R.string.masked_card_number, "0123"))
    }

    /** A number the shop never issued is refused at the form, which stays, and no card is added. */
    @Test
    fun anUnknownNumberIsRefusedAndNoCardIsAdded() {
        val screen = addCardScreen().type("*", "27700000999").type("_\u202f_\u202f_", "123").click(text(R.string.add))
            .waitFor("Карта не найдена")
        assertFalse(screen.fragments().any { it is MyCardsFragmentDS && it.isResumed })
        assertEquals(1, Regex("\"number\"").findAll(backendCall("GET", "v1/lk/user-cards")).count())
    }

    private fun addCardScreen(): AppScreen {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        koin.get<ConfigRepository>().setOnboardingIsCommitted()
        signIn()
        return open("links.shop.example://card").click(text(R.string.my_cards)).click(text(R.string.add_new_card))
            .waitFor(text(R.string.add_card_title))
    }
}

/*
 * A single test sets the store context and the onboarding flag, signs in, and opens the card link.
 * It then waits on texts and fragments step by step until My cards shows the card.
 */
package ru.sylavan.app.presentation.card.ds

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.clickTag
import ru.sylavan.app.R
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.presentation.mycards.ds.MyCardsFragmentDS
import ru.sylavan.app.signIn
import ru.sylavan.app.text

/** The card link shows the bonus balance, its loyalty notice closes, and My cards lists the user's virtual card. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyCardTest : AppWithBackendTest() {

    @Test
    fun theCardShowsTheBalanceAndMyCardsTheVirtualCard() {
        // Context and onboarding are set before opening, so the link goes straight to the card
        // screen.
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        koin.get<ConfigRepository>().setOnboardingIsCommitted()
        signIn()
        // "1 500,00" is the balance as the screen formats it, with a space between thousands and a
        // decimal comma.
        val screen = open("links.shop.example://card").waitFor(text(R.string.bonuses_balance)).waitFor("1 500,00")
            .clickTag("infoMessage_closeButton")
        screen.until("the loyalty notice closed") { !screen.shows(text(R.string.loyalty_program_notification_title)) }
            .click(text(R.string.my_cards))
        // The card is matched by its masked number, which keeps only the last four digits, 0019.
        screen.until("My cards") { screen.fragments().any { it is MyCardsFragmentDS } }
            .waitFor(text(R.string.active_cards)).waitFor(text(R.string.masked_card_number, "0019"))
    }
}

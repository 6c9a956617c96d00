/*
 * Each step runs in order against the test backend: the purchase context is set, onboarding is
 * marked committed and the user is signed in, and only then is the loyalty link opened. The
 * purchase is reached by tapping the store's name. The favourites count is read back from the
 * backend, not from the screen.
 */
package ru.sylavan.app.presentation.order.detail.offline_order

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.R
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.signIn
import ru.sylavan.app.text

/** An in-store purchase opened from the history shows its lines; its products all go to the favourites. */
@RunWith(RobolectricTestRunner::class)
class InStorePurchaseDetailTest : AppWithBackendTest() {

    @Test
    fun thePurchaseShowsItsLinesAndItsProductsBecomeFavourites() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        koin.get<ConfigRepository>().setOnboardingIsCommitted()
        signIn()
        val screen = open("links.shop.example://loyalty").click("Гипермаркет Северный")
        // until first waits for the detail fragment to be attached, so none of the chained texts
        // can be matched on the history screen behind it.
        screen.until("the purchase") { screen.fragments().any { it is OfflineOrderDetailFragment } }.waitFor("Молоко 3,2%, 930 мл").waitFor("2 шт").waitFor("Кефир 1%, 900 г")
            .waitFor(text(R.string.price_with_currency_pattern, "254,70"))
            .click(text(R.string.favorite_add_all))
            .until("both favourites") { backendCall("GET", "v1/tap-bar").contains("\"favorites\":{\"count\":2}") }
    }
}

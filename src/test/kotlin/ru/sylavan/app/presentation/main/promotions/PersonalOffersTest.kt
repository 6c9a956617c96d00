package ru.sylavan.app.presentation.main.promotions

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.R
import ru.sylavan.app.colourAt
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.presentation.main.promotions.welrorio.ds.WelroRioFragmentDS
import ru.sylavan.app.signIn

/**
 * Personal offers: the home page's offers block leads to the list of the user's offers, and
 * an offer opens its detail (headed by the offer's header); a banner's advertising label opens the
 * advertiser's data.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalOffersTest : AppWithBackendTest() {

    @Test
    fun offersAreListedAndOneOpensItsDetail() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        koin.get<ConfigRepository>().setOnboardingIsCommitted()
        signIn()
        open().waitFor("Персональные предложения").click("More faq all")
            .waitFor("2 по цене 1").click("Скидка на сыр")
            .waitFor("Сыр российский")
    }

    /** Each offer of the list draws its picture at the start of its card (the stand-in's offers have none: the placeholder's orange). */
    @Test
    fun theOffersListShowsEachOffersPicture() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        koin.get<ConfigRepository>().setOnboardingIsCommitted()
        signIn()
        val screen = open().waitFor("Персональные предложения").click("More faq all").waitFor("Скидка на сыр").settle()
        // the first card spans 56 to 227 dp under the top bar: 8 dp in from its start, below its texts
        assertEquals(0xFFF98E04.toInt(), screen.colourAt(8f, 200f))
    }

    /** The home block's two offers are drawn as its several cards, each with the 160 dp picture under its texts and no advertising label. */
    @Test
    fun theHomeBlocksTwoOffersShowAsItsSeveralCards() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        koin.get<ConfigRepository>().setOnboardingIsCommitted()
        signIn()
        val screen = open().waitFor("Персональные предложения").waitFor("2 по цене 1")
        fun View.showing(text: String): View? = if (this is TextView && this.text.toString() == text) this
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).showing(text) } }
        val card = generateSequence(screen.roots().firstNotNullOf { it.showing("2 по цене 1") }) { it.parent as? View }.first { it.id == R.id.cardView }
        assertEquals(160 * card.resources.displayMetrics.density, card.findViewById<View>(R.id.bannerImage)!!.height.toFloat(), 1f)
        assertFalse(card.findViewById<View>(R.id.erid_view_li_big_banner)!!.isShown)
    }

    /** The offer's own card in the home block opens the offer. */
    @Test
    fun theHomeOfferCardOpensTheOffer() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        koin.get<ConfigRepository>().setOnboardingIsCommitted()
        signIn()
        val screen = open().waitFor("Персональные предложения").click("2 по цене 1")
        screen.until("the offer's detail") { screen.fragments().any { it is WelroRioFragmentDS } && screen.shows("Вода питьевая") }
    }

    @Test
    fun aBannersAdvertisingLabelOpensTheAdvertisersData() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        koin.get<ConfigRepository>().setOnboardingIsCommitted()
        open().waitFor("Скидки").click("Advertising").waitFor("Реклама. Фруктовый двор «Сад»")
    }
}

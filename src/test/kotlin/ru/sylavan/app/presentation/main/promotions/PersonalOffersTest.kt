package ru.sylavan.app.presentation.main.promotions

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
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

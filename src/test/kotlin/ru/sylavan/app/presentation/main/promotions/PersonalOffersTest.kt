package ru.sylavan.app.presentation.main.promotions

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.presentation.main.promotions.braveno.ds.BraveNoViewModelDS
import ru.sylavan.app.presentation.main.promotions.welrorio.BannerDetailsParameters
import ru.sylavan.app.presentation.main.promotions.welrorio.ds.WelroRioViewModelDS

/**
 * Job 5, personal offers: the offers screen lists the user's offers from the backend, and opening
 * one shows that offer's detail (headed by the offer's header).
 */
@RunWith(RobolectricTestRunner::class)
class PersonalOffersTest : AppWithBackendTest() {

    @Test
    fun offersAreListedAndOneOpensItsDetail() {
        val offers = koin.get<BraveNoViewModelDS>()
        runMainLooperUntil { offers.bannerData.value != null }
        assertEquals(listOf("2 по цене 1", "Скидка на сыр"), offers.bannerData.value!!.map { it.title })

        val chosen = offers.bannerData.value!![1]
        val detail = koin.get<WelroRioViewModelDS> {
            parametersOf(BannerDetailsParameters.PersonalData(chosen.actionId, chosen.promoId))
        }
        runMainLooperUntil { detail.detailBannerData.value != null }
        assertEquals("Сыр российский", detail.detailBannerData.value!!.title)
    }
}

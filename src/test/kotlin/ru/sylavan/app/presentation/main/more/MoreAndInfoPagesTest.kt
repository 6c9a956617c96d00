package ru.sylavan.app.presentation.main.more

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.printed
import ru.sylavan.app.signIn
import ru.sylavan.app.webTexts

/** Job 45: the More tab with the backend's FAQ topics and an info page it opens; a donation to charity. */
@RunWith(RobolectricTestRunner::class)
class MoreAndInfoPagesTest : AppWithBackendTest() {

    private fun more() = run {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        koin.get<ConfigRepository>().setOnboardingIsCommitted()
        open().waitFor("Скидки").tab(4).waitFor("Заказы").waitFor("Бонусы")
    }

    @Test
    fun moreMenuOpensAnInfoPage() {
        val page = more().click("Company").waitFor("Покупателям").click("Правила программы лояльности")
        page.until("the page's text shown") { page.webTexts().any { it.contains("1 бонус за каждые 100 рублей") } }
    }

    @Test
    fun bonusesAreDonatedToCharityAndTooFewAreRefused() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        koin.get<ConfigRepository>().setOnboardingIsCommitted()
        signIn()
        val charity = open().waitFor("Bonuses balance").click("Bonuses balance").click("Charity").waitFor("How much donate")
        charity.type("*", "5").click("Transfer").waitFor("10 Bonuses validation error")
        val log = printed {
            charity.type("*", "100").click("Transfer")
                .until("the donation made") { backendCall("GET", "v2/lk/balance").contains("1400") }
        }
        assertTrue(log, log.contains("Donation of 100.0 bonuses"))
    }
}

package ru.sylavan.app.presentation.main.general.home

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.domain.repository.ConfigRepository

/** Job 4, the home page: the backend's blocks with the bonus balance, the discount tape's products, and their prices. */
@RunWith(RobolectricTestRunner::class)
class HomePageTest : AppWithBackendTest() {

    @Test
    fun homeShowsTheBackendsBlocks() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        koin.get<ConfigRepository>().setOnboardingIsCommitted()
        open().waitFor("Скидки").waitFor("1 500,00").waitFor("Персональные предложения")
            .waitFor("Сыр российский").waitFor("699,0").waitFor("Crossed price: 799,0")
    }
}

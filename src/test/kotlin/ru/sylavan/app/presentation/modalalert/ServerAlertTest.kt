package ru.sylavan.app.presentation.modalalert

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.domain.repository.ConfigRepository

/** Job 46: the server's alert for the user's store is shown over the home page when the app starts. */
@RunWith(RobolectricTestRunner::class)
class ServerAlertTest : AppWithBackendTest() {

    @Test
    fun theStoresAlertIsShownAtTheStart() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":3}}""")
        koin.get<ConfigRepository>().setOnboardingIsCommitted()
        open().waitFor("Санитарный день").waitFor("Гипермаркет Западный закрыт на санитарный день 20 декабря.")
    }
}

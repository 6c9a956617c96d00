package ru.sylavan.app.presentation.modalalert

import java.io.File
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.R
import ru.sylavan.app.clickDescribed
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.presentation.WebViewActivity
import ru.sylavan.app.stopBackend
import ru.sylavan.app.text
import shopbackend.ShopBackend

/** The server's alert for the user's store is shown over the home page when the app starts, opens its page by its button and closes by its icon; a newer app version named by the backend asks for the update. */
@RunWith(RobolectricTestRunner::class)
class ServerAlertTest : AppWithBackendTest() {

    @Test
    fun theStoresAlertIsShownAtTheStart() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":3}}""")
        koin.get<ConfigRepository>().setOnboardingIsCommitted()
        val screen = open().waitFor("Санитарный день").waitFor("Гипермаркет Западный закрыт на санитарный день 20 декабря.")
        // its button opens the alert's page in the app's web view
        screen.click(text(R.string.update))
        assertEquals("https://www.shop.example/stores/3", shadowOf(screen.activity).nextStartedActivity?.getStringExtra(WebViewActivity.EXTRA_URL))
        screen.clickDescribed(text(R.string.close)).until("the alert closed") { !screen.shows("Санитарный день") }
    }

    @Test
    fun aNewerAppVersionNamedByTheBackendAsksForTheUpdate() {
        // The stand-in, restarted on its port, names a newer version in every answer.
        val port = URI(backend.baseUrl()).port
        stopBackend(backend)
        val catalog = File.createTempFile("catalog", ".json").apply { deleteOnExit() }
        catalog.writeText(File("stubs/backend/catalog.json").readText().replaceFirst("{", "{\"app_version\": \"99.0.0\","))
        System.setProperty("backend.catalog", catalog.path)
        try {
            backend = ShopBackend.start(port)
        } finally {
            System.clearProperty("backend.catalog")
        }
        System.setProperty("backend.url", backend.baseUrl())
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        koin.get<ConfigRepository>().setOnboardingIsCommitted()
        open().waitFor("Hard update description")
    }
}

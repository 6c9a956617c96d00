package ru.sylavan.app.presentation.modalalert

import java.io.File
import java.net.URI
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.stopBackend
import shopbackend.ShopBackend

/** Job 46: the server's alert for the user's store is shown over the home page when the app starts; a newer app version named by the backend asks for the update. */
@RunWith(RobolectricTestRunner::class)
class ServerAlertTest : AppWithBackendTest() {

    @Test
    fun theStoresAlertIsShownAtTheStart() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":3}}""")
        koin.get<ConfigRepository>().setOnboardingIsCommitted()
        open().waitFor("Санитарный день").waitFor("Гипермаркет Западный закрыт на санитарный день 20 декабря.")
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

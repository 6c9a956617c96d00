package ru.sylavan.app

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import shopbackend.ShopBackend

/**
 * Base of the job tests: a fresh backend stand-in behind backend.url, then the application from the
 * manifest as a device starts it (AppDelegate starts Koin), whose view models the tests take.
 */
@Config(shadows = [AppStartTest.PlayServicesPresent::class, AppStartTest.ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
abstract class AppWithBackendTest {

    lateinit var backend: ShopBackend
    lateinit var koin: Koin

    @Before
    fun startAppWithBackend() {
        HostKeyStore.install()
        backend = ShopBackend.start(0)
        System.setProperty("backend.url", backend.baseUrl())
        ApplicationProvider.getApplicationContext<Application>()
        koin = GlobalContext.get()
    }

    @After
    fun stopBackend() {
        System.clearProperty("backend.url")
        backend.stop()
    }

    /** A request to the backend's mobile API as the test's own arrangement or check; gives the body. */
    fun backendCall(method: String, route: String, body: String? = null): String =
        (URL(backend.baseUrl() + "mobile-bff/api/" + route).openConnection() as HttpURLConnection).run {
            requestMethod = method
            if (body != null) {
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                outputStream.use { it.write(body.toByteArray()) }
            }
            inputStream.bufferedReader().readText()
        }

    /** The view models resume on the main looper after their HTTP calls on background threads. */
    fun runMainLooperUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}

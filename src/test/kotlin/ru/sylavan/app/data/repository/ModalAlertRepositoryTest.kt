/*
 * Reads the modal alert through GlobusModalAlertRepository over an HTTP round-trip to the local
 * ShopBackend. It checks that an answer carrying no alert becomes a ModalAlertInfo of four empty
 * strings and false. Requests are built for a named host and pass through HttpClientProvider's
 * appInterceptor, with the backend's base URL put in the system property before the call. The
 * property is cleared and the backend stopped after each test.
 */
package ru.sylavan.app.data.repository

import android.app.Application
import android.net.Uri
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.sylavan.app.data.datasource.api.ModalAlertApi
import ru.sylavan.app.data.provider.HttpClientProvider
import ru.sylavan.app.domain.modalalert.model.ModalAlertInfo
import shopbackend.ShopBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModalAlertRepositoryTest {
    private val backend = ShopBackend.start(0)

    @After fun stop() {
        // Cleared so that no later test in the same JVM is sent to this backend once it has
        // stopped.
        System.clearProperty(HttpClientProvider.BACKEND_URL_PROPERTY)
        backend.stop()
    }

    @Test fun anAnswerWithoutAlertBecomesTheNoAlertInfo() {
        // Must be set before the request runs, since the interceptor reads it while the request
        // passes.
        System.setProperty(HttpClientProvider.BACKEND_URL_PROPERTY, backend.baseUrl())
        val provider = SignedOutProvider()
        val client = OkHttpClient.Builder().addInterceptor(Interceptor { provider.appInterceptor(it) }).build()
        val api = Retrofit.Builder().baseUrl("https://mobile-api.example/mobile-bff/api/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build().create(ModalAlertApi::class.java)

        // The repository wraps the same Retrofit API. runBlocking drives its suspend call on the
        // test thread.
        val info = runBlocking { GlobusModalAlertRepository(api).getModalAlertInfo() }

        // The no-alert value: all four strings empty and the flag false.
        assertEquals(ModalAlertInfo("", "", "", "", false), info)
    }

    /** A signed-out user on a fresh install, with nothing stored. */
    private class SignedOutProvider : HttpClientProvider() {
        /**
         * Every override returns a fixed answer or does nothing, so the result depends only on
         * what the backend returns.
         */
        override fun getDeviceId() = "device"
        override fun getAuthToken() = ""
        override fun getChatToken() = ""
        override fun getAppId() = "app"
        override fun checkHash(body: String?, method: String) = true
        override fun saveContextHash(body: String?) = Unit
        override fun saveToken(body: String?) = Unit
        override fun isRequestContextValid(method: String, uri: Uri, body: String, code: Int) = true
        override fun navigateToHardUpdate() = Unit
        override fun navigateToReceivingMethodSelection(isOneTime: Boolean) = Unit
        override fun navigateToMainFlowWithReset() = Unit
        override fun trackUnauthorized(url: String) = Unit
        override suspend fun passLocalContextToBackend() = true
    }
}

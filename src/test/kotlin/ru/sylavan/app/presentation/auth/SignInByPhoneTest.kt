package ru.sylavan.app.presentation.auth

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.HostKeyStore
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.model.ConfirmationSuccessEvent
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.auth.confirm.ConfirmPhoneViewModelDS
import ru.sylavan.app.presentation.auth.enterphone.AuthNavigation
import ru.sylavan.app.presentation.auth.enterphone.EnterPhoneViewModelDS
import ru.sylavan.app.runMainLooperUntil
import shopbackend.ShopBackend

/**
 * Job 22, sign in by phone and SMS code, through the app's own view models as Koin gives them after
 * the app's start, against the backend stand-in (which prints the code it "sends" to its log).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersFirst::class])
class SignInByPhoneTest {

    @Test
    fun theSmsCodeSignsTheUserInAndStoresTheToken() {
        HostKeyStore.install()
        val backend = ShopBackend.start(0)
        System.setProperty("backend.url", backend.baseUrl())
        val log = ByteArrayOutputStream()
        val stdout = System.out
        System.setOut(PrintStream(log, true))
        try {
            val context = ApplicationProvider.getApplicationContext<Application>()
            val koin = GlobalContext.get()

            val enterPhone = koin.get<EnterPhoneViewModelDS>()
            val navigation = mutableListOf<CommonNavigation>()
            enterPhone.launch { enterPhone.sideNavigationEffect.collect { navigation += it } }
            enterPhone.onProceedClick("+7 900 123-45-67", context.resources)
            runMainLooperUntil { navigation.any { it is AuthNavigation.NavigateToConfirmPhone } }
            val toConfirm = navigation.filterIsInstance<AuthNavigation.NavigateToConfirmPhone>().first()
            val code = Regex("SMS code for 79001234567: (\\d+)").find(log.toString())!!.groupValues[1]

            val confirm = koin.get<ConfirmPhoneViewModelDS> {
                parametersOf(toConfirm.tmpToken, koin.get<AppActivityViewModel>())
            }
            val events = mutableListOf<ConfirmationSuccessEvent>()
            confirm.launch { confirm.authNavigation.collect { events += it } }
            confirm.confirmPhone(toConfirm.phoneNumber, code)
            runMainLooperUntil { events.isNotEmpty() }

            assertTrue("signed in", koin.get<AuthTokenInteractor>().isUserLoggedIn)
        } finally {
            System.setOut(stdout)
            System.clearProperty("backend.url")
            backend.stop()
        }
    }

    /** The view models resume on the main looper after their HTTP calls on background threads. */
    private fun runMainLooperUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}

/*
 * Phone sign-in is driven through the view models that Koin's global context returns, against a
 * backend this class starts. signingIn starts the backend and sends System.out into a buffer, so
 * the SMS code the backend prints can be read back by a regex. It drives EnterPhoneViewModelDS
 * until it navigates to the confirm step, then builds ConfirmPhoneViewModelDS from that step's
 * tmpToken. Each test calls confirmPhone and runs the main looper until a success event or a field
 * error appears, then checks AuthTokenInteractor.isUserLoggedIn.
 */
package ru.sylavan.app.presentation.auth

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.model.ConfirmationSuccessEvent
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.auth.confirm.ConfirmPhoneViewModelDS
import ru.sylavan.app.presentation.auth.enterphone.AuthNavigation
import ru.sylavan.app.presentation.auth.enterphone.EnterPhoneViewModelDS
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.startBackend
import ru.sylavan.app.stopBackend

/**
 * Sign in by phone and SMS code, through the app's own view models as Koin gives them after
 * the app's start, against the backend stand-in (which prints the code it "sends" to its log).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersFirst::class])
class SignInByPhoneTest {

    @Test
    fun theSmsCodeSignsTheUserInAndStoresTheToken() = signingIn { koin, confirm, toConfirm, code ->
        val events = mutableListOf<ConfirmationSuccessEvent>()
        // The collector is launched before confirmPhone, so it is already listening when the
        // success event comes.
        confirm.launch { confirm.authNavigation.collect { events += it } }
        confirm.confirmPhone(toConfirm.phoneNumber, code)
        // Returns as soon as one ConfirmationSuccessEvent has been collected, and fails after 10
        // seconds without one.
        runMainLooperUntil { events.isNotEmpty() }

        assertTrue("signed in", koin.get<AuthTokenInteractor>().isUserLoggedIn)
    }

    /** A wrong code shows the backend's message under the code field and signs nobody in. */
    @Test
    fun aWrongSmsCodeIsShownUnderTheFieldAndSignsNobodyIn() = signingIn { koin, confirm, toConfirm, code ->
        confirm.initScreenId(EcomScreen.CONFIRM_PHONE) // as its fragment does on creation
        // The wrong code differs from the real one in every case: a real "0000" gets "1111", and
        // any other real code, such as "4821", gets "0000".
        confirm.confirmPhone(toConfirm.phoneNumber, if (code == "0000") "1111" else "0000")
        // The error LiveData turning non-null is the signal that the backend's refusal has reached
        // the view model.
        runMainLooperUntil { confirm.fieldValidationErrorLiveData.value != null }

        assertEquals("Неверный код", confirm.fieldValidationErrorLiveData.value!!.msg)
        assertFalse("signed in", koin.get<AuthTokenInteractor>().isUserLoggedIn)
    }

    /** After a mistyped code, typing the right one still signs the user in. */
    @Test
    fun theRightSmsCodeAfterAWrongOneSignsTheUserIn() = signingIn { koin, confirm, toConfirm, code ->
        confirm.initScreenId(EcomScreen.CONFIRM_PHONE)
        // The same view model takes the wrong code first, so the second call runs on a screen that
        // already holds a field error.
        confirm.confirmPhone(toConfirm.phoneNumber, if (code == "0000") "1111" else "0000")
        runMainLooperUntil { confirm.fieldValidationErrorLiveData.value != null }

        // The list is created only after the refused attempt, so any event in it comes from the
        // right code sent below.
        val events = mutableListOf<ConfirmationSuccessEvent>()
        confirm.launch { confirm.authNavigation.collect { events += it } }
        confirm.confirmPhone(toConfirm.phoneNumber, code)
        runMainLooperUntil { events.isNotEmpty() }
        assertTrue("signed in", koin.get<AuthTokenInteractor>().isUserLoggedIn)
    }

    private fun signingIn(
        block: (Koin, ConfirmPhoneViewModelDS, AuthNavigation.NavigateToConfirmPhone, String) -> Unit,
    ) {
        // The backend starts before anything else and is stopped in the finally block, even when
        // the block or an assertion throws.
        val backend = startBackend()
        val log = ByteArrayOutputStream()
        val stdout = System.out
        // Autoflush makes each println land in the buffer at once, so the regex below sees the
        // code without a manual flush.
        System.setOut(PrintStream(log, true))
        try {
            val context = ApplicationProvider.getApplicationContext<Application>()
            val koin = GlobalContext.get()

            val enterPhone = koin.get<EnterPhoneViewModelDS>()
            val navigation = mutableListOf<CommonNavigation>()
            enterPhone.launch { enterPhone.sideNavigationEffect.collect { navigation += it } }
            // The formatted number is turned into the digits 79001234567 that the regex below
            // looks for in the log.
            enterPhone.onProceedClick("+7 900 123-45-67", context.resources)
            runMainLooperUntil { navigation.any { it is AuthNavigation.NavigateToConfirmPhone } }
            val toConfirm = navigation.filterIsInstance<AuthNavigation.NavigateToConfirmPhone>().first()
            // If the log holds no such line, find returns null and the !! ends the test with an
            // exception.
            val code = Regex("SMS code for 79001234567: (\\d+)").find(log.toString())!!.groupValues[1]

            // The tmpToken from the navigation event and the activity view model are passed to
            // Koin as the confirm view model's parameters.
            val confirm = koin.get<ConfirmPhoneViewModelDS> {
                parametersOf(toConfirm.tmpToken, koin.get<AppActivityViewModel>())
            }
            block(koin, confirm, toConfirm, code)
        } finally {
            // stdout is restored before the backend stops, so output from stopping the backend
            // goes to the real console.
            System.setOut(stdout)
            stopBackend(backend)
        }
    }

    /** The view models resume on the main looper after their HTTP calls on background threads. */
    private fun runMainLooperUntil(condition: () -> Boolean) {
        // This deadline caps the wait at 10 seconds. The final assertTrue turns a timeout into a
        // test failure.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // idle runs every task already queued on the main looper. The sleep gives the
            // background HTTP threads time to post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}

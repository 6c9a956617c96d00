package ru.sylavan.app.presentation.auth.sso

import android.net.Uri
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.PlayServicesPresent
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.model.ConfirmationSuccessEvent
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.withApp

/**
 * Job 23: signing in on the SSO page hands the app the callback's code, which the SSO screen's
 * view model exchanges for the user's token: the user is signed in and, being new, sent on to
 * registration with the phone given there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class SsoLoginTest {

    @Test
    fun theCallbacksCodeSignsTheUserIn() = withApp {
        val koin = GlobalContext.get()
        val sso = koin.get<SSOViewModelDS> { parametersOf(koin.get<AppActivityViewModel>()) }
        var event: ConfirmationSuccessEvent? = null
        CoroutineScope(Dispatchers.Unconfined).launch { event = sso.authNavigation.first() }
        sso.getSSOUrl()
        runMainLooperUntil { sso.uiState.value.url != null }

        val page = URL(sso.uiState.value.url + "&phone=79001234567").readText()
        val callback = Regex("href=\"([^\"]+)\"").find(page)!!.groupValues[1]
        sso.loginAtSSO(Uri.parse(callback).getQueryParameter("code"))
        runMainLooperUntil { event != null }

        assertEquals(ConfirmationSuccessEvent.Type.NEED_TO_REGISTER, event!!.type)
        assertEquals("79001234567", event!!.phoneNumber)
        assertTrue("signed in", koin.get<AuthTokenInteractor>().isUserLoggedIn)
    }
}

package ru.sylavan.app.presentation.profile.review.ds

import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.PlayServicesPresent
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.signIn
import ru.sylavan.app.startApp
import ru.sylavan.app.startBackend
import ru.sylavan.app.stopBackend

/** Job 37: logging out from the profile signs the user out and resets to the main screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
class LogoutTest {

    @Test
    fun logoutSignsTheUserOutAndResetsToMain() {
        val backend = startBackend().also { startApp() }
        try {
            signIn()
            val koin = GlobalContext.get()
            val auth = koin.get<AuthTokenInteractor>()
            assertTrue(auth.isUserLoggedIn)
            val profile = koin.get<ProfileReviewViewModelDS>()
            val navigation = mutableListOf<CommonNavigation>()
            profile.launch { profile.navigation.collect { navigation += it } }
            runMainLooperUntil { profile.uiState.value.profile != null }

            profile.onLogoutThisDeviceEventEvent()
            runMainLooperUntil { CommonNavigation.ToMainWithReset in navigation }
            assertFalse(auth.isUserLoggedIn)
        } finally {
            stopBackend(backend)
        }
    }
}

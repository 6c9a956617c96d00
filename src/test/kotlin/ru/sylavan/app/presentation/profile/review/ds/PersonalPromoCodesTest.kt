package ru.sylavan.app.presentation.profile.review.ds

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.PlayServicesPresent
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.signIn
import ru.sylavan.app.startApp
import ru.sylavan.app.startBackend
import ru.sylavan.app.stopBackend

/** Job 36: the promo codes screen (through the profile's view model) lists the user's personal codes. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
class PersonalPromoCodesTest {

    @Test
    fun thePersonalPromoCodesAreListed() {
        val backend = startBackend().also { startApp() }
        try {
            signIn()
            val profile = GlobalContext.get().get<ProfileReviewViewModelDS>()
            profile.onAction(ProfileReviewContractDS.UiAction.FetchPromocodes)
            runMainLooperUntil { profile.uiState.value.promocodes != null }
            assertEquals(listOf("WELCOME10", "FRUIT200"), profile.uiState.value.promocodes!!.map { it.code })
        } finally {
            stopBackend(backend)
        }
    }
}

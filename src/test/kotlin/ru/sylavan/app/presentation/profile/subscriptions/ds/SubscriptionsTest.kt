package ru.sylavan.app.presentation.profile.subscriptions.ds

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
import ru.sylavan.app.data.model.response.toUser
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.io
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.signIn
import ru.sylavan.app.withApp

/** Job 35: the subscriptions screen shows the user's permissions; turning on loyalty mailings saves it on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class SubscriptionsTest {

    @Test
    fun theLoyaltyMailingsToggleIsShownAndSaved() = withApp {
        signIn()
        val koin = GlobalContext.get()
        val subscriptions = koin.get<SubscriptionsViewModelDS>()
        runMainLooperUntil { subscriptions.uiState.value.userInfo != null }
        val user = subscriptions.uiState.value.userInfo!!
        assertFalse(user.isLoyaltyAdvertisementAllowed)

        subscriptions.updateUser(user.copy(isLoyaltyAdvertisementAllowed = true).toUser())
        runMainLooperUntil { subscriptions.uiState.value.userInfo?.isLoyaltyAdvertisementAllowed == true }
        assertTrue(io { koin.get<UserInteractor>().fetchNewUser() }.user!!.isLoyaltyAdvertisementAllowed)
    }
}

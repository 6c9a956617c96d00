package ru.sylavan.app.presentation.auth.sso

import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.R
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.presentation.card.ds.CardFragmentDS
import ru.sylavan.app.signInAtSso
import ru.sylavan.app.text

/**
 * A login-only link (the card) asks to sign in; on the SSO provider's page a registered
 * user signs in and the app goes on to the card.
 */
@RunWith(RobolectricTestRunner::class)
class SsoLoginTest : AppWithBackendTest() {

    @Test
    fun aRegisteredUserSignsInAtSsoAndReachesTheCard() {
        backendCall("POST", "v1/lk/profile:register", """{"phone":"79001234567","firstname":"Анна","email":"anna@example.com"}""")
        val screen = openCardLink().signInAtSso("79001234567")
        screen.until("the card screen") { screen.fragments().any { it is CardFragmentDS } }.waitFor(text(R.string.bonuses_balance))
    }

    /** An authorization code the backend refuses signs nobody in and leaves the sign-in with its message. */
    @Test
    fun aRefusedCodeSignsNobodyIn() {
        val screen = openCardLink().signInAtSso("79001234567", code = "refused")
        screen.until("the sign-in left") { screen.fragments().none { it is SSOFragmentDS } }.waitFor(text(R.string.error_unexpected))
        assertFalse("signed in", koin.get<AuthTokenInteractor>().isUserLoggedIn)
    }

    private fun openCardLink() = run {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        koin.get<ConfigRepository>().setOnboardingIsCommitted()
        open("links.shop.example://card").click("Продолжить")
    }
}

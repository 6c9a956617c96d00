package ru.sylavan.app.presentation.auth.solmetec.qiuck

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.PlayServicesPresent
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.domain.model.ConfirmationSuccessEvent.Type
import ru.sylavan.app.domain.model.NewUser
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.io
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.signIn
import ru.sylavan.app.startApp
import ru.sylavan.app.startBackend
import ru.sylavan.app.stopBackend

/** Job 24: a new user's registration stores the profile, and the next sign-in finds it complete. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
class RegistrationTest {

    @Test
    fun registrationCompletesTheProfile() {
        val backend = startBackend().also { startApp() }
        try {
            val koin = GlobalContext.get()
            // the hypermarket chosen at the first start, as the splash asks before anything else
            io { koin.get<StoresInteractor>().postContext(1, 1); koin.get<AppActivityViewModel>().fetchContext() }
            assertEquals(Type.NEED_TO_REGISTER, signIn(register = false).type)
            val registration = koin.get<QuickRegistrationViewModelDS> { parametersOf(koin.get<AppActivityViewModel>()) }
            var registered = false
            registration.onProceedClick(false, NewUser(phone = "79001234567", firstName = "Анна", email = "anna@example.com")) {
                registered = true
            }
            runMainLooperUntil { registered }

            assertEquals("Анна", runBlocking { koin.get<UserInteractor>().fetchNewUser() }.user!!.firstName)
            assertEquals(Type.PROFILE_COMPLETE, signIn(register = false).type)
        } finally {
            stopBackend(backend)
        }
    }

    /** An email the backend refuses is shown under the field; the registration does not go on and the profile stays incomplete. */
    @Test
    fun aRefusedEmailStopsTheRegistration() {
        val backend = startBackend().also { startApp() }
        try {
            val koin = GlobalContext.get()
            io { koin.get<StoresInteractor>().postContext(1, 1); koin.get<AppActivityViewModel>().fetchContext() }
            signIn(register = false)
            val registration = koin.get<QuickRegistrationViewModelDS> { parametersOf(koin.get<AppActivityViewModel>()) }
            var registered = false
            registration.onProceedClick(false, NewUser(phone = "79001234567", firstName = "Анна", email = "anna@example")) {
                registered = true
            }
            runMainLooperUntil { registration.fieldValidationErrorLiveData.value != null }

            assertEquals("Некорректный email", registration.fieldValidationErrorLiveData.value!!.msg)
            assertFalse("registered", registered)
            assertEquals(Type.NEED_TO_REGISTER, signIn(register = false).type)
        } finally {
            stopBackend(backend)
        }
    }
}

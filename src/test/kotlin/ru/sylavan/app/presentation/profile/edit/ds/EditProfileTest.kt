package ru.sylavan.app.presentation.profile.edit.ds

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.signIn
import ru.sylavan.app.startApp
import ru.sylavan.app.startBackend
import ru.sylavan.app.stopBackend

/** Job 30: the signed-in user sees the profile and saves a new name, which the backend then holds. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersFirst::class])
class EditProfileTest {

    @Test
    fun theEditScreenShowsTheProfileAndSavesTheNewName() {
        val backend = startBackend().also { startApp() }
        try {
            signIn()
            val koin = GlobalContext.get()
            val edit = koin.get<ProfileEditViewModelDS> { parametersOf(koin.get<AppActivityViewModel>()) }
            val navigation = mutableListOf<CommonNavigation>()
            edit.launch { edit.sideNavigationEffect.collect { navigation += it } }
            runMainLooperUntil { edit.userLiveData.value?.user != null }
            assertEquals("Анна", edit.userLiveData.value!!.user!!.firstName)

            edit.onSaveClick(false, userInfo = ProfileEditFragmentDS.UserInfo("Мария", "Иванова", " maria@example.com ", ""))
            runMainLooperUntil { CommonNavigation.Back in navigation }

            val saved = runBlocking { koin.get<UserInteractor>().fetchNewUser() }.user!!
            assertEquals(listOf("Мария", "Иванова", "maria@example.com"), listOf(saved.firstName, saved.lastName, saved.email))
        } finally {
            stopBackend(backend)
        }
    }

    /** An address the backend refuses shows its message under the email field; the screen stays and nothing is saved. */
    @Test
    fun aRefusedEmailIsShownUnderTheFieldAndNothingIsSaved() {
        val backend = startBackend().also { startApp() }
        try {
            signIn()
            val koin = GlobalContext.get()
            val edit = koin.get<ProfileEditViewModelDS> { parametersOf(koin.get<AppActivityViewModel>()) }
            edit.initScreenId(EcomScreen.PROFILE_EDIT) // as its fragment does on creation
            val navigation = mutableListOf<CommonNavigation>()
            edit.launch { edit.sideNavigationEffect.collect { navigation += it } }
            runMainLooperUntil { edit.userLiveData.value?.user != null }

            edit.onSaveClick(false, userInfo = ProfileEditFragmentDS.UserInfo("Мария", "Иванова", "maria@", ""))
            runMainLooperUntil { edit.fieldValidationErrorLiveData.value != null }

            assertEquals("Некорректный email", edit.fieldValidationErrorLiveData.value!!.msg)
            assertTrue("stays on the screen", navigation.isEmpty())
            assertEquals("Анна", runBlocking { koin.get<UserInteractor>().fetchNewUser() }.user!!.firstName)
        } finally {
            stopBackend(backend)
        }
    }
}

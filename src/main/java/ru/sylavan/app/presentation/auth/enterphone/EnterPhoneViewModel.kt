/*
 * Drives the phone-entry step of authorization: a LocalInputWatcher checks the typed phone, and a
 * valid one triggers a code request whose success is sent to the view as a single-shot event
 * carrying the phone. A separate guest path clears the stored auth token and last phone, saves a
 * local guest user and tells the view to go on to store selection. Each path keeps its own Job, so
 * a repeated tap is ignored while that path is still running. Both paths run inside
 * launchLoadingErrorJob from BaseViewModel. The other methods only send analytics events for this
 * screen.
 */
package ru.sylavan.app.presentation.auth.enterphone

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.phone.SmsRetriever
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import ru.sylavan.app.AppDelegate
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.auth.RequestCodeInteractor
import ru.sylavan.app.domain.model.User
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.util.LocalInputWatcher
import ru.sylavan.app.util.SingleLiveEvent

class EnterPhoneViewModel(
    private val enterPhoneInteractor: RequestCodeInteractor,
    private val configRepository: ConfigRepository,
    private val analyticsInteractor: AnalyticsInteractor,
    private val validationInteractor: ValidationInteractor,
    private val storesInteractor: StoresInteractor,
    private val userInteractor: UserInteractor,
    private val authTokenInteractor: AuthTokenInteractor
) : BaseViewModel() {

    /**
     * Holds the running code request; onProceedNextClick and endIconSendRequest both read its
     * isActive state.
     */
    private var proceedJob: Job? = null
    /**
     * Holds the running guest login, so onGuestLogin returns early while it is active.
     */
    private var guestLoginJob: Job? = null

    /**
     * Receives the phone only as the last step of proceedPhone, so it fires only after requestCode
     * has returned.
     */
    val requestCodeSuccessfulEvent = SingleLiveEvent<String>()
    /**
     * Set by onProceedNextClick: false when the watcher has no value or fails its criteria, true
     * otherwise.
     */
    val phoneIsValid = MutableLiveData<Boolean>()
    val phoneLiveData = SingleLiveEvent<String>()
    val phoneWatcher = LocalInputWatcher()
    val guestLoginWithStoreSelecting: MutableLiveData<Boolean> = MutableLiveData()

    /** True while a code request is running, so the end icon and the button stay off meanwhile. */
    val endIconSendRequest: Boolean
        get() = proceedJob?.isActive == true

    /**
     * Marks the user as changed, adds the phone criterion and sets an empty start value without
     * running that check.
     */
    init {
        authTokenInteractor.setIsUserChanged(true)
        phoneWatcher.addCriteria(validationInteractor.createIsPhone())
        phoneWatcher.setValueWithoutValidation("")
    }

    fun onGuestLogin() {
        if (guestLoginJob?.isActive == true) return
        // Clears the token and the last phone before the guest user is created, so stale login
        // data is gone before the new user exists.
        guestLoginJob = launchLoadingErrorJob {
            configRepository.clearAuthToken()
            configRepository.clearLastLoggedInPhone()
            withContext(Dispatchers.IO) {
                storesInteractor.getLocalFavoriteStoreAsIs()
            }
            withContext(Dispatchers.IO) {
                userInteractor.getLocalUser()
            }
            userInteractor.createLocalUser(
                User(
                    type = User.Type.GUEST,
                    favoriteStoreId = 5002L
                )
            )
            analyticsInteractor.track("PhoneEnter_Guest")
            guestLoginWithStoreSelecting.value = true
            guestLoginWithStoreSelecting.value = true
        }
    }

    fun onProceedNextClick(resources: Resources) {
        val phone = phoneWatcher.value

        // A valid value sets the flag and calls startSmsUserConsent before the running-job check,
        // so a repeated tap calls it again but starts no second request.
        if (phone != null && phoneWatcher.isValid()) {
            phoneIsValid.value = true
            // Start listening for the incoming SMS with the confirmation code
            SmsRetriever.getClient(AppDelegate.appContext).startSmsUserConsent(null)
            if (proceedJob?.isActive == true) return
            proceedJob =
                launchLoadingErrorJob {
                    proceedPhone(phone, resources)
                }
        } else {
            phoneIsValid.value = false
        }
    }

    /**
     * Runs its steps in order: if requestCode throws, the phone is not saved, nothing is tracked
     * and requestCodeSuccessfulEvent is not set.
     */
    private suspend fun EnterPhoneViewModel.proceedPhone(
        phone: String,
        resources: Resources
    ) {
        enterPhoneInteractor.requestCode(phone, resources)
        configRepository.saveLastLoggedInPhone(phone = phone)
        trackComplete()
        requestCodeSuccessfulEvent.value = phone
    }

    private fun trackComplete() {
        analyticsInteractor.track("PhoneEnter_Complete")
    }

    fun prefillPhoneField() {
        // Shows the phone saved by proceedPhone; after onGuestLogin has cleared that phone, the
        // value comes from a cleared entry.
        phoneLiveData.value = configRepository.getLastLoggedInPhone()
    }

    fun trackGuestContinue() {
        analyticsInteractor.track(
            "button_click",
            mapOf("button_id" to "guest"),
            screenId = EcomScreen.ENTER_PHONE
        )
    }

    fun trackRequestCodeButton() {
        analyticsInteractor.track(
            "button_click",
            mapOf("button_id" to "next"),
            screenId = EcomScreen.ENTER_PHONE
        )
    }

    fun trackCancel() {
        analyticsInteractor.track("PhoneEnter_Cancel")
    }

    fun trackRegistrationEnterPhone(isQuickRegistration: Boolean) {
        // For example, true gives "registration_enter_phone_quick" and false gives
        // "registration_enter_phone"; both are sent with this screen's name.
        val eventName = when(isQuickRegistration) {
            true -> "registration_enter_phone_quick"
            else -> "registration_enter_phone"
        }
        analyticsInteractor.track(
            eventName,
            mapOf(
                "screen" to EcomScreen.ENTER_PHONE.screenName
            )
        )
    }

    /**
     * Sends the given message under "mistakes", together with this screen's name.
     */
    fun trackRegistrationMistakeEvent(mistakeMessage: String) {
        analyticsInteractor.track(
            "registration_mistakes",
            mapOf(
                "mistakes" to mistakeMessage,
                "screen" to EcomScreen.ENTER_PHONE.screenName
            )
        )
    }
}

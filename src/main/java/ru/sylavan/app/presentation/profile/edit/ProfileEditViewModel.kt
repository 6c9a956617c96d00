/*
 * Edits a user's profile. Four input watchers validate the name, last name, birthday and email.
 * onSaveClick copies the loaded profile with the edited values and sends it only if something
 * changed; it then marks the user registered, sends the push token and signals the screen to
 * close. Loading and updating share updateJob, so a new request is skipped while one is still
 * running. requestType remembers the latest request for retryRequests. loadDataForRegisteredUser
 * must fill userLiveData first, because saving does nothing without it.
 */
package ru.sylavan.app.presentation.profile.edit

import androidx.lifecycle.MutableLiveData
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.NewProfile
import ru.sylavan.app.data.model.response.toUser
import ru.sylavan.app.domain.PushTokenInteractor
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.balance.BalanceInteractor
import ru.sylavan.app.domain.model.ConfigUrls
import ru.sylavan.app.domain.model.EventsBottomSheet
import ru.sylavan.app.domain.model.User
import ru.sylavan.app.domain.model.fromDomainModel
import ru.sylavan.app.domain.url.UrlsInteractor
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.util.CurrentDateProvider
import ru.sylavan.app.util.LocalInputWatcher
import ru.sylavan.app.util.SingleLiveEvent

class ProfileEditViewModel(
    private val userInteractor: UserInteractor,
    private val authTokenInteractor: AuthTokenInteractor,
    private val urlsInteractor: UrlsInteractor,
    validationInteractor: ValidationInteractor,
    currentDate: CurrentDateProvider,
    private val pushTokenInteractor: PushTokenInteractor,
    private val balanceInteractor: BalanceInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val appActivityViewModel: AppActivityViewModel
) : BaseViewModel() {

    /**
     * Birthday held before the user picks one; onBirthdaySelect replaces it.
     */
    var selectedBirthday: LocalDate = LocalDate.of(1990, 1, 1)

    /**
     * Epoch milliseconds at the start of the day in the device time zone; the picker spans from
     * 109 years before today up to today.
     */
    val minPickerDate = currentDate.localDate().minusYears(109).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    val maxPickerDate = currentDate.localDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    /**
     * Latest birthday that passes validation: 18 years before today. The earliest valid birthday
     * equals the picker's lower bound.
     */
    val maxValidDate = currentDate.localDate().minusYears(18).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    val minValidDate = currentDate.localDate().minusYears(109).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * One job for loading, updating and the phone-change retry, so only one of these requests runs
     * at a time.
     */
    private var updateJob: Job? = null
    var isBreakAuthorize = false
    /**
     * While this is false, each invalid field found by isAllInputFieldsValid overwrites
     * scrollToFieldEvent. onSaveClick resets it before validating.
     */
    var isScrolledToFirstError = false

    val nameWatcher = LocalInputWatcher()
        .addCriteria(validationInteractor.createIsNotEmpty(R.string.empty_name_error))
        .addCriteria(validationInteractor.createIsCyrillic(R.string.field_may_contain_only_cyrillic))

    val lastnameWatcher = LocalInputWatcher()
        .addCriteria(validationInteractor.createIsCyrillic(R.string.field_may_contain_only_cyrillic))

    /**
     * The birthday is checked against maxValidDate with the criterion built by createIsGreater18.
     */
    val birthdayWatcher: LocalInputWatcher = LocalInputWatcher()
        .also {
            it.isValidationDynamic = true
            it.addCriteria(
                validationInteractor.createIsGreater18(
                    maxValidDate,
                ),
            )
        }

    val emailWatcher = LocalInputWatcher()
        .addCriteria(validationInteractor.createIsNotEmpty(R.string.empty_your_email_error))
        .addCriteria(validationInteractor.createIsEmail())

    /**
     * onSaveClick saves only the first element of the pair, as the user's sex.
     */
    val genderWatcher = MutableLiveData<Pair<String, String>>()

    private var requestType: RequestType? = null

    val configUrlsFetched = SingleLiveEvent<ConfigUrls>()
    val needPhoneConfirmationEvent = SingleLiveEvent<Unit>()
    val navigateToPhoneConfirmation = SingleLiveEvent<String>()
    /**
     * Holds the view id of the field to scroll to; 0 means no field.
     */
    val scrollToFieldEvent = MutableLiveData<Int>(0)
    /**
     * Posts true after a successful update and false when the save changed nothing.
     */
    val closeScreenEvent = SingleLiveEvent<Boolean>()
    val userLiveData = SingleLiveEvent<NewProfile>()

    fun updateUser(
        user: User,
        sendPushToken: Boolean
    ) {
        // The request is recorded before the running check, so a retry repeats this user even if
        // this call is skipped.
        requestType = RequestType.UpdateUserRequest(user = user)
        // Skip while a previous request is still running
        if (updateJob?.isCompleted == false) return
        // The steps run in order: push token and close happen only after updateUser returns.
        updateJob = launchLoadingErrorJob {
            userInteractor.updateUser(user.fromDomainModel())
            authTokenInteractor.setIsRegistered()
            this.sendPushToken(sendPushToken)
            closeScreenEvent.postValue(true)
        }
    }

    private fun sendPushToken(areNotificationsEnabled: Boolean) {
        launchLoadingErrorJob({ true }) {
            pushTokenInteractor.sendPushToken(areNotificationsEnabled)
        }
    }

    fun clearAuthToken() = authTokenInteractor.clearAuthToken()

    fun fetchConfigUrls() {
        launchLoadingErrorJob({ true }) {
            val urls = urlsInteractor.fetchUrls()
            configUrlsFetched.postValue(urls)
        }
    }

    fun fetchInfo() {
        launchLoadingErrorJob {
            appActivityViewModel.fetchCard()
            // The balance is fetched on the Default dispatcher after fetchCard has returned.
            withContext(Dispatchers.Default) {
                balanceInteractor.fetchBalance()
            }
        }
    }

    /**
     * All four watchers are checked, with no early exit, so isValid runs on each one even after a
     * failure.
     */
    fun isAllInputFieldsValid(): Boolean {
        var isValid = true
        listOf(
            nameWatcher,
            lastnameWatcher,
            birthdayWatcher,
            emailWatcher
        ).forEach { valueHolder ->
            if (!valueHolder.isValid()) {
                isValid = false
                if (!isScrolledToFirstError) {
                    // The value is set directly rather than posted, so this must be called on the
                    // main thread.
                    scrollToFieldEvent.value = when (valueHolder) {
                        nameWatcher -> R.id.firstNameRoot
                        lastnameWatcher -> R.id.lastNameRoot
                        birthdayWatcher -> R.id.birthdayRoot
                        emailWatcher -> R.id.emailRoot
                        else -> 0
                    }
                }
            }
        }
        return isValid
    }

    fun loadDataForRegisteredUser() {
        requestType = RequestType.LoadUserRequest()
        if (updateJob?.isCompleted == false) return
        updateJob = launchLoadingErrorJob {
            val newProfile = userInteractor.fetchNewUserWithReplacements()
            userLiveData.postValue(newProfile)
        }
    }

    fun onBirthdaySelect(localDate: LocalDate) {
        this@ProfileEditViewModel.selectedBirthday = localDate
        birthdayWatcher.setValue(localDate.toString())
    }

    fun onSaveClick(
        notificationsEnabled: Boolean,
        isFromAuth: Boolean = false
    ) {
        isScrolledToFirstError = false
        // Without a loaded profile there is nothing to copy, so the save is ignored.
        if (isAllInputFieldsValid() && userLiveData.value != null) {
            val oldUser = userLiveData.value?.user?.toUser() ?: return
            // Null field values become empty strings and the email is trimmed. For example, an
            // unchanged email with added spaces still matches oldUser.
            val newUser = oldUser.copy(
                firstName = nameWatcher.value ?: "",
                lastName = lastnameWatcher.value ?: "",
                email = (emailWatcher.value ?: "").trim(),
                birthdate = birthdayWatcher.value ?: "",
                sex = genderWatcher.value?.first ?: "",
            )

            // When the copy equals the loaded user, no request is sent and the screen closes with
            // false.
            if (oldUser == newUser) {
                closeScreenEvent.postValue(false)
                return
            }

            updateUser(newUser, notificationsEnabled)
            // The event is tracked even if updateUser skipped the call because a job was still
            // running.
            trackEditProfileEvent("profile_changed_data_save")
        }
    }

    /**
     * Repeats whatever request was recorded last; with no recorded request, nothing happens.
     */
    fun retryRequests(areNotificationsEnabled: Boolean) {
        if (requestType is RequestType.LoadUserRequest) {
            loadDataForRegisteredUser()
        } else if (requestType is RequestType.UpdateUserRequest) {
            updateUser((requestType as RequestType.UpdateUserRequest).user, areNotificationsEnabled)
        } else if (requestType is RequestType.UpdateUserWithPhoneChangeRequest) {
            val user = (requestType as RequestType.UpdateUserWithPhoneChangeRequest).user
            requestType = RequestType.UpdateUserWithPhoneChangeRequest(user)
            // The confirmation event fires before the running check, so it is raised even when the
            // update itself is skipped.
            needPhoneConfirmationEvent.call()
            if (updateJob?.isCompleted == false) return
            updateJob = launchLoadingErrorJob {
                // The phone itself is confirmed on the screen that needPhoneConfirmationEvent opens.
                userInteractor.updateUser(user = user.fromDomainModel())
            }
        }
    }

    fun trackEditProfileEvent(event: String, bottomSheet: EventsBottomSheet? = null) {
        // "bottomsheet" is added only when a sheet is given; "screen" is always present.
        val props = mutableMapOf<String, String>().apply {
            put("screen", EcomScreen.PROFILE_EDIT.screenName)
            bottomSheet?.let { put("bottomsheet", bottomSheet.value) }
        }
        analyticsInteractor.track(event, props)
    }

    /**
     * Records the last request so retryRequests can rebuild it; the update variants carry the user
     * to resend.
     */
    private sealed class RequestType {
        class UpdateUserRequest(val user: User) : RequestType()
        class LoadUserRequest : RequestType()
        class UpdateUserWithPhoneChangeRequest(val user: User) : RequestType()
    }

    /** Set from the edit sheet's personal-data switch. */
    var isPersonalDataAllowed = false

    val isActionButtonEnabled = MutableLiveData<Boolean>()

    /** Saving is offered once personal data processing is allowed and every field is filled. */
    fun checkActionButton() {
        // Every field must be non-blank, including the last name, even though its watcher has no
        // not-empty criterion.
        isActionButtonEnabled.value = isPersonalDataAllowed &&
            listOf(nameWatcher, lastnameWatcher, birthdayWatcher, emailWatcher).all { !it.value.isNullOrBlank() }
    }
}

/*
 * Drives the profile edit screen by loading the user profile into userLiveData when built and on
 * refresh, then fetching config URLs. The birthday and sex pickers write into the loaded profile.
 * onSaveClick merges those values with the typed name and email, then sends the update and the
 * notification setting in parallel. Save failures are routed by profileErrorHandler to field
 * errors, a fullscreen error or a snackbar. A successful save shows a global snackbar and
 * navigates back.
 */
package ru.sylavan.app.presentation.profile.edit.ds

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.deeplink.AppError
import timber.log.Timber
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.time.LocalDate
import java.time.ZoneId
import ru.sylavan.app.data.model.response.NewProfile
import ru.sylavan.app.data.model.response.toUser
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.errorhandling.ComposeErrorHandler
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.PushTokenInteractor
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.model.ConfigUrls
import ru.sylavan.app.domain.model.fromDomainModel
import ru.sylavan.app.domain.url.UrlsInteractor
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.snackbar.SnackBarMessageOptions
import ru.sylavan.app.util.CurrentDateProvider
import ru.sylavan.app.util.SingleLiveEvent

class ProfileEditViewModelDS(
    private val userInteractor: UserInteractor,
    private val authTokenInteractor: AuthTokenInteractor,
    private val urlsInteractor: UrlsInteractor,
    private val currentDate: CurrentDateProvider,
    private val pushTokenInteractor: PushTokenInteractor,
    override val analyticsInteractor: AnalyticsInteractor,
    private val appActivityViewModel: AppActivityViewModel,
) : BaseComposeViewModelDS() {

    var isBreakAuthorize: Boolean = false

    /**
     * Holds the current field validation error. It is cleared at the start of each save and set by
     * profileErrorHandler when the mapped error is a MessageError.
     */
    private val _fieldValidationErrorLiveData = MutableLiveData<AppError.MessageError?>()
    val fieldValidationErrorLiveData: LiveData<AppError.MessageError?> =
        _fieldValidationErrorLiveData

    /**
     * The profile is loaded as soon as the view model is built; config URLs are fetched only after
     * fetchNewUser returns.
     */
    private var loadingJob: Job? = launchLoadingErrorJob {
        userLiveData.postValue(userInteractor.fetchNewUser())
        fetchConfigUrls()
    }

    var selectedBirthday: LocalDate = LocalDate.of(1990, 1, 1)

    /**
     * Earliest date the picker allows: midnight, in the system time zone, of the date 109 years
     * before today, as epoch milliseconds.
     */
    val minPickerDate = currentDate
        .localDate()
        .minusYears(109)
        .atStartOfDay(ZoneId.systemDefault())
        .toInstant().toEpochMilli()

    /**
     * Upper bound for the picker, set at the start of today in the system time zone.
     */
    val maxPickerDate = currentDate
        .localDate()
        .atStartOfDay(ZoneId.systemDefault())
        .toInstant().toEpochMilli()

    val configUrlsFetched = SingleLiveEvent<ConfigUrls>()

    val userLiveData = SingleLiveEvent<NewProfile>()

    fun clearAuthToken() {
        authTokenInteractor.clearAuthToken()
    }

    private fun fetchConfigUrls() {
        // exceptionBlock returning true means a failure here is absorbed without showing any error.
        launchLoadingErrorJob(exceptionBlock = { true }) {
            configUrlsFetched.postValue(urlsInteractor.fetchUrls())
        }
    }

    //когда возникает шибка поля то тут не проверяется
    override fun isFullscreenError(): () -> Boolean = {
            userLiveData.value?.user == null
        }

    /**
     * Writes the date into the loaded profile in ISO text form, which onSaveClick later reads.
     * With no profile loaded, only selectedBirthday changes.
     */
    fun onBirthdaySelect(selectedDate: LocalDate) {
        userLiveData.value?.let {
            val updatedUser = it.user?.copy(birthdate = selectedDate.toString())
            userLiveData.postValue(it.copy(user = updatedUser))
        }
        selectedBirthday = selectedDate
    }

    override fun onRefreshClick() {
        // Repeats the construction-time load and replaces loadingJob with the new job.
        loadingJob = launchLoadingErrorJob {
            userLiveData.postValue(userInteractor.fetchNewUser())
            fetchConfigUrls()
        }
    }

    fun onSaveClick(
        areNotificationsEnabled: Boolean,
        isFromAuth: Boolean = false,
        userInfo: ProfileEditFragmentDS.UserInfo,
    ) {
        // Without a loaded user the click does nothing: there is no save and no tracking event.
        userLiveData.value?.user?.let { userFromServer ->
            _fieldValidationErrorLiveData.postValue(null)

            // Names and the trimmed email come from the form. Birthdate and sex come from the
            // profile as updated by the pickers, with null becoming an empty string.
            val userToUpdate = userFromServer.toUser().copy(
                firstName = userInfo.firstNameValue,
                lastName = userInfo.lastNameValue,
                email = userInfo.emailValue.trim(),
                birthdate = userFromServer.birthdate ?: "",
                sex = userFromServer.sex ?: ""
            )
            trackEditProfileEvent("profile_changed_data_save")

            loadingJob = launchLoadingErrorJob(exceptionBlock = profileErrorHandler) {
                // Отправляем обновление данных пользователя и статус уведомлений
                coroutineScope { awaitAll(async {
                    userInteractor.updateUser(userToUpdate.fromDomainModel())
                    authTokenInteractor.setIsRegistered()
                }, async {
                    try {
                        pushTokenInteractor.sendPushToken(areNotificationsEnabled)
                    } catch (e: Exception) {
                        Timber.d(e)
                    }
                }) }

                // Reached only after both async blocks finish, so the snackbar and navigation
                // never come before a completed update.
                appActivityViewModel.showGlobalSnackBar(SnackBarMessageOptions.PROFILE_UPDATED)

                // isFromAuth selects BackFromAuthFlow instead of the plain Back navigation.
                if (isFromAuth) {
                    navigateTo(CommonNavigation.BackFromAuthFlow)
                } else {
                    navigateTo(CommonNavigation.Back)
                }
            }
        }
    }

    /**
     * Maps the failure through ComposeErrorHandler with ProfileErrorMapper. It shows a
     * MessageError under the fields, a TrackingError fullscreen and anything else as an error
     * snackbar, and every branch returns true.
     */
    private val profileErrorHandler: (Throwable) -> Boolean = { error ->
        val composeErrorHandler = ComposeErrorHandler().apply {
            needToIntercept = true
            handleErrorCode = ProfileErrorMapper
        }
        val appError = composeErrorHandler.handleError(error)

        when (appError) {
            is AppError.MessageError -> {
                _fieldValidationErrorLiveData.postValue(appError)
                true
            }

            is AppError.TrackingError -> {
                showFullscreenError(appError)
                true
            }

            else -> {
                showSnackbar(CommonSideEffect.SnackBar.error(appError))
                true
            }
        }
    }

    /**
     * Same pattern as onBirthdaySelect: it has no effect until a profile is loaded.
     */
    fun onSexChanged(sex: String) {
        userLiveData.value?.let {
            val updatedUser = it.user?.copy(sex = sex)
            userLiveData.postValue(it.copy(user = updatedUser))
        }
    }

    /**
     * The screen parameter is always the profile edit screen name; bottomsheet is added only when
     * screenId is given.
     */
    fun trackEditProfileEvent(event: String, screenId: EcomScreen? = null) {
        val screenName = EcomScreen.PROFILE_EDIT.screenName
        val params = mutableMapOf("screen" to screenName)
        screenId?.let { params["bottomsheet"] = it.screenName }
        analyticsInteractor.track(event, params)
    }

}

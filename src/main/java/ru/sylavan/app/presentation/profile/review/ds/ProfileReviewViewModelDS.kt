/*
 * Holds the state of the profile review screen and turns its UiActions into navigation, analytics
 * and background loads. Each load runs through launchLoadingErrorJob, and the shared loadingJob
 * keeps the profile fetch, the email confirmation resend and the logouts from running at the same
 * time. Limits and promocodes are fetched outside that guard, so they can run alongside. A 422
 * answer to a resend starts a CountDownTimer that writes the remaining seconds into uiState and
 * stores the lock time in configRepository. The timer resets the state to -1 and clears the stored
 * time when it finishes.
 */
package ru.sylavan.app.presentation.profile.review.ds

import android.os.CountDownTimer
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.toUser
import ru.sylavan.app.designsystem.base.BaseComposeViewModel
import ru.sylavan.app.designsystem.errorhandling.ComposeErrorHandler
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.PushTokenInteractor
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.logout.LogoutInteractor
import ru.sylavan.app.domain.promocode.PromoCodeInteractor
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.IsoDateTimeConverter
import com.squareup.moshi.Moshi
import androidx.lifecycle.MutableLiveData
import retrofit2.HttpException
import ru.sylavan.app.extension.getLockedTill
import app.deeplink.AppError

class ProfileReviewViewModelDS(
    internal val userInteractor: UserInteractor,
    analyticsInteractor: AnalyticsInteractor,
    private val logoutInteractor: LogoutInteractor,
    internal val promoCodesInteractor: PromoCodeInteractor,
    private val pushTokenInteractor: PushTokenInteractor,
    private val configRepository: ConfigRepository, private val moshi: Moshi,

) : BaseComposeViewModel<ProfileReviewContractDS.UiState, ProfileReviewContractDS.UiAction, CommonSideEffect>(initialUiState(), analyticsInteractor) {

    /**
     * The full-screen error is used only while no profile has been loaded. Once a profile is in
     * the state, this returns false.
     */
    override fun needToShowFullscreenError(): () -> Boolean = { uiState.value.profile == null }

    override fun showLoading(isLoading: Boolean) {
        updateUiState { copy(isLoading = isLoading) }
    }

    override fun showFullscreenError(error: AppError?) {
        updateUiState { copy(fullscreenError = error) }
    }

     /**
      * Lets code outside this class post a snackbar through the same side-effect channel.
      */
     fun showSnackBarExternal(snackBar: CommonSideEffect.SnackBar) = emitSideEffect(snackBar)

    /**
     * A null error produces no snackbar.
     */
    override fun showSnackbar(error: AppError?) {
        error?.let {
            emitSideEffect(CommonSideEffect.SnackBar.error(error))
        }
    }

    /**
     * Holds at most one active countdown. It is replaced on each new lock and cancelled on logout.
     */
    private var resendCodeTimer: CountDownTimer? = null

    /**
     * Stays null until SendInitialPushPermission arrives. Only an explicit false lets a later
     * secondary grant send the token.
     */
    private var initialPushPermission: Boolean? = null

    /**
     * Tracks the job that must not overlap with another one.
     */
    private var loadingJob: Job? = null

    /**
     * The limits fetch is not stored in loadingJob, so it runs alongside the profile fetch.
     */
    init {
        launchLoadingErrorJob { fetchProfileLimits() }
        // A null job gives null != false, which is true. The check is therefore false only while a
        // job is running.
        if (loadingJob?.isCompleted != false) {
            loadingJob = launchLoadingErrorJob { fetchProfile() }
        }
    }

    override fun onAction(uiAction: ProfileReviewContractDS.UiAction) {
        when (uiAction) {
            ProfileReviewContractDS.UiAction.OnWelvaRelClick -> {
                trackWelvaRelClick(EcomScreen.PROFILE_REVIEW)
                navigate(ProfileReviewContractDS.ProfileNavigation.ToWelvaRel)
            }
            ProfileReviewContractDS.UiAction.OnDeliveryAddressesClick -> {
                trackEditProfileClick()
                navigate(ProfileReviewContractDS.ProfileNavigation.ToDeliveryAddressess)
            }
            ProfileReviewContractDS.UiAction.OnReceiversClick -> {
                navigate(ProfileReviewContractDS.ProfileNavigation.ToReceivers)
            }
            ProfileReviewContractDS.UiAction.OnNotificationsBtnClick -> {
                trackProfileEvent("profile_go_to_settings")
                trackEnablePushClick()
                navigate(CommonNavigation.ToDeviceNotificationsSettings)
            }
            ProfileReviewContractDS.UiAction.OnSubscriptionsClick -> {
                navigate(ProfileReviewContractDS.ProfileNavigation.ToSubscriptions)
            }
            ProfileReviewContractDS.UiAction.OnChangeContexBSClick -> navigate(CommonNavigation.ToChangeContex)
            ProfileReviewContractDS.UiAction.OnBackClick -> navigate(CommonNavigation.Back)
            ProfileReviewContractDS.UiAction.OnProfileEditClick -> navigate(ProfileReviewContractDS.ProfileNavigation.ToProfileEdit)
            ProfileReviewContractDS.UiAction.OnPromocodesClick -> navigate(ProfileReviewContractDS.ProfileNavigation.ToPromoCodes)
            is ProfileReviewContractDS.UiAction.OnDialPhone -> navigate(CommonNavigation.DialPhone(uiAction.contactCenterPhone))
            // This fetch is not guarded, so each FetchPromocodes action starts its own job.
            ProfileReviewContractDS.UiAction.FetchPromocodes -> launchLoadingErrorJob { fetchPromoCodes() }
            ProfileReviewContractDS.UiAction.UpdateProfile -> {
                if (loadingJob?.isCompleted != false) {
                    loadingJob = launchLoadingErrorJob { fetchProfile() }
                }
            }
            is ProfileReviewContractDS.UiAction.OnRefuseCheckedChange -> {
                val checked = uiAction.checked
                val state = uiState.value
                // Nothing happens when the requested value already matches the profile.
                if (state.profile?.user?.refusePrintCheck != checked) {
                    if (state.profile?.user?.email == null) {
                        emitSideEffect(CommonSideEffect.SnackBar.error(R.string.need_to_confirm_email))
                        return
                    }
                    // If the profile is null here, no job is launched and nothing is tracked
                    // beyond the checked event below.
                    uiState.value.profile?.user?.toUser()
                        ?.let { user -> launchLoadingErrorJob { checkRefuseChecked(user, checked) } }
                    if (checked) {
                        trackProfileEvent("profile_paper_receipt_not_need")
                    }
                }
            }
            is ProfileReviewContractDS.UiAction.SendInitialPushPermission -> {
                initialPushPermission = uiAction.isGranted
            }
            is ProfileReviewContractDS.UiAction.SendSecondaryPushPermission -> {
                val isSecondaryPermissionGranted = uiAction.isGranted
                // A null initial permission does not count as denied, so the token is not sent.
                if (initialPushPermission == false && isSecondaryPermissionGranted) {
                    sendPushToken(isSecondaryPermissionGranted)
                }
            }
            // Repeats the init sequence, for example when the screen asks for a reload.
            ProfileReviewContractDS.UiAction.GetInitialData -> {
                launchLoadingErrorJob { fetchProfileLimits() }
                if (loadingJob?.isCompleted != false) {
                    loadingJob = launchLoadingErrorJob { fetchProfile() }
                }
            }
            ProfileReviewContractDS.UiAction.OnSendEmailConfirmationClick -> {
                if (loadingJob?.isCompleted != false) {
                    // A resend is allowed only after the countdown has finished. During the last
                    // tick the value is 0, not -1, so the resend stays blocked until onFinish
                    // runs.
                    if (uiState.value.confirmEmailSecondsRemains == -1L)
                        // Storing the job here also blocks profile reloads and logouts while the
                        // resend is in flight.
                        loadingJob = launchLoadingErrorJob(
                            exceptionBlock = { throwable ->
                                // A 422 carries the time until which resending is locked. If it
                                // is absent or unreadable, the null makes enableResendCodeTimer
                                // return early and no countdown starts.
                                if (throwable is HttpException && throwable.code() == ComposeErrorHandler.UNPROCESSABLE_ENTITY_ERROR_CODE) {
                                    enableResendCodeTimer(throwable.getLockedTill(moshi))
                                    true
                                } else {
                                    false
                                }
                            }
                        ) { userInteractor.resendConfirmEmail() }
                }
            }
        }
    }

    /**
     * For example, a lock time 90 seconds ahead gives timeToCall 90, which becomes 90000 ms
     * ticking every 1000 ms. The lock time is persisted before the past-time check.
     */
    private fun enableResendCodeTimer(confirmEmailDateTime: LocalDateTime?) {
        if (confirmEmailDateTime == null) {
            return
        }
        configRepository.setEmailDateTimer(confirmEmailDateTime)
        val currentTime = LocalDateTime.now()
        val confirmSeconds = IsoDateTimeConverter.fromLocalDateTimeToTimestamp(confirmEmailDateTime)
        val currentSeconds = IsoDateTimeConverter.fromLocalDateTimeToTimestamp(currentTime)
        var timeToCall = confirmSeconds - currentSeconds
        // Cancelling first ensures that only one timer writes confirmEmailSecondsRemains.
        resendCodeTimer?.cancel()
        resendCodeTimer = null
        // A lock time already in the past starts no timer and leaves the state unchanged.
        if (timeToCall < 0) {
            return
        }
        timeToCall = TimeUnit.SECONDS.toMillis(timeToCall)
        resendCodeTimer = object : CountDownTimer(
            timeToCall, RESEND_CODE_TIMER_STEP
        ) {
            // toSeconds truncates, so 59500 ms left shows as 59.
            override fun onTick(millisUntilFinished: Long) {
                updateUiState {
                    copy(
                        confirmEmailSecondsRemains = TimeUnit.MILLISECONDS.toSeconds(
                            millisUntilFinished
                        )
                    )
                }
            }

            // Setting -1 re-enables OnSendEmailConfirmationClick, and the stored lock time is
            // cleared.
            override fun onFinish() {
                updateUiState {
                    copy(
                        confirmEmailSecondsRemains = TIMER_FINISHED_VALUE
                    )
                }
                configRepository.setEmailDateTimer(null)
            }
        }
        resendCodeTimer?.start()
    }

    fun sendPushToken(isSecondaryPermissionGranted: Boolean) {
        // Every failure is logged to CrashReporter and returns true, the same value the 422 branch
        // above returns.
        launchLoadingErrorJob(
            exceptionBlock = {
                CrashReporter.logException(it)
                true
            },
        ) {
            pushTokenInteractor.sendPushToken(isSecondaryPermissionGranted)
        }
    }

    fun onLogoutAllDevicesEvent() {
        // Skips the call while any guarded job is still running.
        if (loadingJob != null && loadingJob?.isCompleted == false) return
        loadingJob = launchLoadingErrorJob(loadingBlock = MutableLiveData()) {
            // supervisorScope returns only after the launched logout finishes. A failure inside
            // that child does not cancel the scope, so the timer cancel and navigation still run.
            supervisorScope {
                launch {
                    logoutInteractor.logout(true)
                }
            }
            resendCodeTimer?.cancel()
            resendCodeTimer = null
            navigate(CommonNavigation.ToMainWithReset)
        }
    }

    fun onLogoutThisDeviceEventEvent() {
        if (loadingJob != null && loadingJob?.isCompleted == false) return
        loadingJob = launchLoadingErrorJob(loadingBlock = MutableLiveData()) {
            // Called directly, so an exception here skips the timer cancel and navigation below.
            logoutInteractor.logout(false)
            resendCodeTimer?.cancel()
            resendCodeTimer = null
            navigate(CommonNavigation.ToMainWithReset)
        }
    }

    companion object {
        const val RESEND_CODE_COOLDOWN_DURATION = 60000L
        /**
         * The countdown tick interval in milliseconds.
         */
        const val RESEND_CODE_TIMER_STEP = 1000L
        /**
         * Marks that no countdown is running. OnSendEmailConfirmationClick checks for this value.
         */
        const val TIMER_FINISHED_VALUE = -1L
    }

    /**
     * Sends a button_click event with fixed button ids. The screen goes both into the parameters
     * and as screenId.
     */
    fun trackWelvaRelClick(screenId: EcomScreen) =
        analyticsInteractor.track(
            "button_click",
            mapOf(
                "screenId" to screenId.screenName,
                "button_id" to "my_children",
                "button_name" to "Мои дети"
            ),
            screenId = screenId
        )


    /**
     * The promocode key is added only when a promocode is passed. Otherwise the map holds just the
     * screen name.
     */
    fun trackProfileEvent(
        event: String,
        ecomScreen: EcomScreen = EcomScreen.PROFILE_REVIEW,
        promocode: String? = null
    ) = analyticsInteractor.track(
        event,
        mutableMapOf(
            "screen" to ecomScreen.screenName
        ).apply {
            if (promocode != null)
                put("promocode", promocode)
        }
    )

    // No analytics event is sent for this click.
    fun trackEnablePushClick() {}

    // No analytics event is sent for this click.
    fun trackEditProfileClick() {}

    /**
     * Sends the logout tap event with no parameters.
     */
    fun trackLogoutClick() {
        analyticsInteractor.track("Profile_Logout_Tap")
    }
}

/**
 * Builds the state with all of UiState's default values.
 */
private fun initialUiState(): ProfileReviewContractDS.UiState = ProfileReviewContractDS.UiState()

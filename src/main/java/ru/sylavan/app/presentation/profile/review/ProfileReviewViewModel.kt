/*
 * Backs the profile review screen: on creation it loads the profile, then its limits, and exposes
 * both through LiveData, merging them into profileAndLimits once each is present. Logout,
 * resending the confirmation email, profile refresh, promo code loading and the check-refusal
 * toggle each run through launchLoadingErrorJob and report results by posting to LiveData or
 * single events. Logout, email resend and profile refresh share loadingJob, so a new one is
 * ignored while the previous one is still running. The email resend cooldown is a CountDownTimer
 * that publishes remaining seconds to secondsRemain. Server-given lock times are saved in
 * configRepository so enableResendCodeTimer can resume them later.
 */
package ru.sylavan.app.presentation.profile.review

import android.os.CountDownTimer

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.squareup.moshi.Moshi

import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import retrofit2.HttpException

import ru.sylavan.app.data.model.response.NewProfile
import ru.sylavan.app.data.model.response.toUser
import ru.sylavan.app.designsystem.errorhandling.ComposeErrorHandler
import ru.sylavan.app.domain.PushTokenInteractor
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.logout.LogoutInteractor
import ru.sylavan.app.domain.model.EventsBottomSheet
import ru.sylavan.app.domain.model.Limits
import ru.sylavan.app.domain.model.PromoCode
import ru.sylavan.app.domain.model.fromDomainModel
import ru.sylavan.app.domain.promocode.PromoCodeInteractor
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.extension.getLockedTill
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.util.IsoDateTimeConverter
import ru.sylavan.app.util.SingleLiveEvent

import ru.sylavan.app.util.CrashReporter

class ProfileReviewViewModel(
    private val userInteractor: UserInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val logoutInteractor: LogoutInteractor,
    private val promoCodesInteractor: PromoCodeInteractor,
    private val pushTokenInteractor: PushTokenInteractor,
    private val moshi: Moshi,
    appActivityViewModel: AppActivityViewModel,
    private val configRepository: ConfigRepository
) : BaseViewModel() {
    companion object {
        /**
         * Fixed resend cooldown of 60000 ms, used when the server gives no lock time;
         * TIMER_FINISHED_VALUE marks that no countdown is running, and timers tick once per 1000
         * ms step.
         */
        const val RESEND_CODE_COOLDOWN_DURATION = 1000L * 60L
        const val TIMER_FINISHED_VALUE = -1L
        const val RESEND_CODE_TIMER_STEP = 1000L
    }

    val logoutSuccessEvent = SingleLiveEvent<Nothing>()
    val fullscreenErrorEvent = SingleLiveEvent<Throwable>()
    val profileFetched = MutableLiveData<Boolean>()
    val resendEmailLiveData = SingleLiveEvent<Boolean>()
    /**
     * Starts at TIMER_FINISHED_VALUE, so the UI sees no countdown until a timer ticks.
     */
    val secondsRemain = MutableLiveData<Long>(TIMER_FINISHED_VALUE)
    val limits = MutableLiveData<Limits>()
    /**
     * Emits only when both newProfile and limits hold values; see the sources added in init.
     */
    val profileAndLimits = MediatorLiveData<Pair<NewProfile, Limits>>()
    val promoCodesFetched = SingleLiveEvent<List<PromoCode>>()

    /**
     * Shared by onLogoutClick, resendConfirmEmail and updateProfile; the other loaders are not
     * tracked by it.
     */
    private var loadingJob: Job? = null
    private var resendCodeTimer: CountDownTimer? = null

    /**
     * Remembers the last retryable action for retryRequests; only logout is ever recorded.
     */
    private var lastRequest: RequestType? = null
    var newProfile: NewProfile? = null
    var isNotificationEnable: Boolean? = null

    init {
        // Reacts to profileFetched but reads newProfile directly, so newProfile must be assigned
        // before profileFetched is posted, as every loader here does.
        profileAndLimits.addSource(profileFetched) { newUser ->
            this.newProfile?.let { profile ->
                this.limits.value?.let { limit -> profileAndLimits.value = Pair(profile, limit) }
            }
        }
        profileAndLimits.addSource(limits) { limit ->
            this.newProfile?.let { profile ->
                this.newProfile?.let { profile -> profileAndLimits.value = Pair(profile, limit) }
            }
        }

        // The profile is fetched first and limits are requested only after it returns, so a failed
        // profile fetch leaves limits unloaded.
        launchLoadingErrorJob {
            newProfile = userInteractor.fetchNewUser()
            profileFetched.postValue(true)

            this.fetchProfileLimits()
        }
    }

    /**
     * Takes the difference of the two timestamps and treats it as seconds, e.g. a difference of 90
     * becomes a 90000 ms timer ticking every second. Any running timer is cancelled first, so a
     * lock time already in the past just stops the countdown without starting a new one.
     */
    fun startResendCodeTimer(time: LocalDateTime) {
        val now = LocalDateTime.now()
        val remainTime = IsoDateTimeConverter.fromLocalDateTimeToTimestamp(time)
            .minus(IsoDateTimeConverter.fromLocalDateTimeToTimestamp(now))
        resendCodeTimer?.cancel()
        resendCodeTimer = null
        if (remainTime < 0) return

        val duration = TimeUnit.MILLISECONDS.convert(remainTime, TimeUnit.SECONDS)
        resendCodeTimer =
            object : CountDownTimer(duration, RESEND_CODE_TIMER_STEP) {
                // Clearing the stored time keeps enableResendCodeTimer from resuming a lock that
                // has already run out.
                override fun onFinish() {
                    secondsRemain.value = TIMER_FINISHED_VALUE
                    configRepository.setEmailDateTimer(null)
                }

                // The conversion truncates, e.g. 59800 ms shows as 59.
                override fun onTick(millisUntilFinished: Long) {
                    secondsRemain.value = TimeUnit.SECONDS.convert(millisUntilFinished, TimeUnit.MILLISECONDS)
                }
            }
        resendCodeTimer?.start()
    }

    fun clearLocalData() {
        launchLoadingErrorJob {
            logoutInteractor.clearLocalData()
        }
    }

    /**
     * Does nothing when no profile or user is loaded. The user is converted to the domain model,
     * its refusal flag changed, converted back and saved, then the profile is refetched with
     * fetchNewUserWithReplacements and profileFetched re-posted so profileAndLimits updates.
     */
    fun onCheckRefuseChecked(refusePrintCheck: Boolean) {
        newProfile?.user?.toUser()?.let { user ->
            launchLoadingErrorJob {
                val updatedUser = user.copy(
                        birthdate = "",
                        refusePrintCheck = refusePrintCheck
                    ).fromDomainModel()

                userInteractor.updateUser(updatedUser)
                newProfile = userInteractor.fetchNewUserWithReplacements()
                profileFetched.postValue(true)
            }
        }
    }

    override val error: MutableLiveData<Throwable?> = SingleLiveEvent<Throwable?>()

    /**
     * Resumes a countdown from a lock time stored by an earlier resend, if one is stored.
     */
    fun enableResendCodeTimer() {
        configRepository.getEmailDateTimer()?.let { startResendCodeTimer(it) }
    }

    fun fetchProfileLimits() {
        launchLoadingErrorJob {
            limits.postValue(userInteractor.getProfileLimits())
        }
    }

    fun fetchPromoCodes() {
        launchLoadingErrorJob {
            val response = promoCodesInteractor.getPromoCode()
            promoCodesFetched.postValue(response)
            // Only when limits are already loaded: a copy carrying the promo codes and their count
            // is posted, e.g. 3 codes give promoCodesLimit 3, which also refreshes
            // profileAndLimits.
            limits.value?.let { limits.postValue(it.copy(promoCodes = response, promoCodesLimit = response.size)) }
        }
    }

    fun onLogoutClick() {
        // Set before the busy check, so a logout skipped here can still be run later through
        // retryRequests.
        lastRequest = RequestType.LogoutRequest()
        // A null job never blocks. The call is skipped only when the previous job has not completed.
        if (loadingJob?.isCompleted == false) return
        loadingJob = launchLoadingErrorJob {
            // coroutineScope waits for the launched logout to finish, so the timer reset and the
            // success event happen only after logout returns; a logout failure ends the block
            // before them.
            coroutineScope {
                launch { logoutInteractor.logout(false) }
            }
            resendCodeTimer?.cancel()
            resendCodeTimer = null
            secondsRemain.postValue(TIMER_FINISHED_VALUE)
            logoutSuccessEvent.postValue(null)
            logoutInteractor.clearFirebase()
        }
    }

    fun resendConfirmEmail() {
        if (loadingJob?.isCompleted == false) return
        // An HTTP 422 with a readable lock time saves it and starts the countdown; a 422 without
        // one posts nothing; any other error goes to fullscreenErrorEvent.
        loadingJob = launchLoadingErrorJob(exceptionBlock = { error ->
            if (error is HttpException) {
                // 422: resending is locked, the response tells until when
                if (error.code() == ComposeErrorHandler.UNPROCESSABLE_ENTITY_ERROR_CODE) {
                    val lockedTill = error.getLockedTill(moshi)
                    if(lockedTill != null) {
                        configRepository.setEmailDateTimer(lockedTill)
                        startResendCodeTimer(lockedTill)
                    }
                } else fullscreenErrorEvent.postValue(error)
            } else fullscreenErrorEvent.postValue(error)
            true
        }) {
            val responseResend = userInteractor.resendConfirmEmail()

            resendEmailLiveData.postValue(true)

            // Without a server lock time, the fixed 60 s cooldown runs and is not saved to
            // configRepository; with one, the lock time is saved and counted down through
            // startResendCodeTimer.
            if (responseResend.lockedTill == null) {
                resendCodeTimer = object : CountDownTimer(RESEND_CODE_COOLDOWN_DURATION,
                    RESEND_CODE_TIMER_STEP) {
                    override fun onFinish() {
                        secondsRemain.value = TIMER_FINISHED_VALUE
                        configRepository.setEmailDateTimer(null)
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        secondsRemain.value = TimeUnit.SECONDS.convert(millisUntilFinished, TimeUnit.MILLISECONDS)
                    }
                }
                resendCodeTimer?.start()
            } else {
                configRepository.setEmailDateTimer(responseResend.lockedTill)
                startResendCodeTimer(responseResend.lockedTill)
            }
        }
    }

    /**
     * Only logout is retried; any other or no recorded request does nothing.
     */
    fun retryRequests() {
        when (lastRequest) {
            is RequestType.LogoutRequest -> onLogoutClick()
            else -> Unit
        }
    }

    fun sendPushToken(pushToken: Boolean) {
        // Failures are passed to CrashReporter.logException and are not posted to
        // fullscreenErrorEvent.
        launchLoadingErrorJob(exceptionBlock = { t ->
            CrashReporter.logException(t)
            true
        }) {
            pushTokenInteractor.sendPushToken(pushToken)
        }
    }

    fun trackCheckRefusalError() {
        analyticsInteractor.track("Profile_Refusal_Of_Check_Error")
    }

    fun trackEditProfileClick() {
        analyticsInteractor.track("EditProfile_Open")
    }

    fun trackEnablePushClick() {
        analyticsInteractor.track("Profile_Push_Settings")
    }

    fun trackLogoutClick() {
        analyticsInteractor.track("Profile_Logout_Tap")
    }

    /**
     * The metadata always has "screen"; "bottomsheet" and "promocode" are added only when given,
     * e.g. trackProfileEvent("x", promocode = "A") sends screen and promocode only.
     */
    fun trackProfileEvent(
        event: String,
        ecomScreen: EcomScreen = EcomScreen.PROFILE_REVIEW,
        bottomSheet: EventsBottomSheet? = null,
        promocode: String? = null
    ) {
        val screen = ecomScreen.screenName
        val metaData = mutableMapOf(
            Pair("screen", screen)
        )
        if (bottomSheet != null) {
            metaData["bottomsheet"] = bottomSheet.value
        }
        if (promocode != null) {
            metaData["promocode"] = promocode
        }
        analyticsInteractor.track(event, metaData)
    }

    /**
     * Refetches the profile and re-posts profileFetched; it is skipped while another loadingJob is
     * active, and unlike init it does not reload limits.
     */
    fun updateProfile() {
        if (loadingJob?.isCompleted == false) return
        loadingJob = launchLoadingErrorJob {
            newProfile = userInteractor.fetchNewUser()
            profileFetched.postValue(true)
        }
    }

    sealed class RequestType {
        class LogoutRequest : RequestType()
    }
}

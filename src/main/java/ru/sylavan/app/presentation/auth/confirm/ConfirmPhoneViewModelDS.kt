/*
 * Drives the SMS-code confirmation screen: a resend cooldown countdown, requesting and confirming
 * codes, and the work after login. The `token` field selects the flow. A non-empty token means a
 * login confirmation, and `requestCode` replaces it. An empty token means the phone of an existing
 * profile is being confirmed. `requestCode` and `confirmPhone` share `resendJob`, so a running
 * call of either makes the other return at once. Results reach the UI through `uiState`, a
 * field-error LiveData and two conflated channels: `authNavigation` for the confirmation result
 * and `authEnded` for the end of authorization.
 */
package ru.sylavan.app.presentation.auth.confirm

import android.content.res.Resources
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.deeplink.AppError
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.errorhandling.ComposeErrorHandler
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.PushTokenInteractor
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.ThrowableAnalyticsType
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.auth.ConfirmPhoneInteractor
import ru.sylavan.app.domain.auth.RequestCodeInteractor
import ru.sylavan.app.domain.balance.BalanceInteractor
import ru.sylavan.app.domain.model.ConfirmationSuccessEvent
import ru.sylavan.app.domain.model.TextFieldValidator
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.presentation.AppActivityViewModel

class ConfirmPhoneViewModelDS(
    tmpToken: String,
    private val confirmPhoneInteractor: ConfirmPhoneInteractor,
    private val requestCodeInteractor: RequestCodeInteractor,
    tokenInteractor: AuthTokenInteractor,
    private val pushTokenInteractor: PushTokenInteractor,
    validationInteractor: ValidationInteractor,
    internal val balanceInteractor: BalanceInteractor,
    override val analyticsInteractor: AnalyticsInteractor,
    internal val appViewModel: AppActivityViewModel,
) : BaseComposeViewModelDS() {
    companion object {
        /**
         * Cooldown of 60 × 1000 = 60000 ms; with the 1000 ms step, `onTick` reports whole seconds
         * truncated by `toSeconds`, e.g. 59999 ms becomes 59.
         */
        const val RESEND_CODE_COOLDOWN_DURATION = 60 * 1000L
        const val RESEND_CODE_TIMER_STEP = 1000L
        /**
         * Sentinel written by `onFinish`, kept apart from the 0 that a last tick can report.
         */
        const val TIMER_FINISHED_VALUE = -1L

        const val KEY = 390593123
    }

    private var token = tmpToken

    private val _uiState = MutableStateFlow(SmsCodeUIState())
    val uiState = _uiState.asStateFlow()

    private val _fieldValidationErrorLiveData = MutableLiveData<AppError.MessageError?>()
    val fieldValidationErrorLiveData: LiveData<AppError.MessageError?>
        get() = _fieldValidationErrorLiveData

    private val _authNavigation by lazy {
        // Conflated, so only the latest result waits when nothing is collecting; `trySend` on it
        // never suspends or fails for lack of space.
        Channel<ConfirmationSuccessEvent>(Channel.CONFLATED)
    }

    val authNavigation by lazy {
        _authNavigation.receiveAsFlow()
    }

    val _authEnded by lazy {
        Channel<Boolean>(Channel.CONFLATED)
    }

    val authEnded by lazy { _authEnded.receiveAsFlow() }

    val smsCodeValidator = TextFieldValidator(
        listOf(
            validationInteractor.createIsSmsCode(),
        ),
    )

    var previousCode: String? = null

    private var resendCodeTimer: CountDownTimer?
    private var resendJob: Job? = null

    /**
     * Maps the throwable through `ComposeErrorHandler` with `ErrorToUiMapper` and returns true in
     * every case. Message errors are tracked as field errors and posted to the field LiveData;
     * `postValue` also works off the main thread. Tracking errors go fullscreen, and anything
     * else, including a null result, becomes an error snackbar.
     */
    private val errorHandlerCallback: (Throwable) -> Boolean = { throwable ->
        ComposeErrorHandler().run {
            needToIntercept = true
            handleErrorCode = ErrorToUiMapper
            when (val appError = handleError(throwable)) {
                is AppError.MessageError -> {
                    appError.errorTrackingData?.let { it.track(ThrowableAnalyticsType.FIELD, throwable) }
                    _fieldValidationErrorLiveData.postValue(appError)
                }
                is AppError.TrackingError -> {
                    appError.errorTrackingData?.let { it.track(ThrowableAnalyticsType.FULLSCREEN, throwable) }
                    showFullscreenError(appError)
                }
                else -> {
                    appError?.errorTrackingData?.let { it.track(ThrowableAnalyticsType.SNACKBAR, throwable) }
                    showSnackbar(CommonSideEffect.SnackBar.error(appError))
                }
            }
        }
        true
    }

    /**
     * The lambda always answers false, and refresh clicks do nothing.
     */
    override fun isFullscreenError(): () -> Boolean = { false }
    override fun onRefreshClick() = Unit

    fun onSmsReceived(code: String) {
        // Only the code in the state changes; the timer fields stay as they are.
        _uiState.update { it.copy(smsCode = code) }
    }

    init {
        // `onTick` writes the remaining seconds and clears `isFinished`, so a restarted countdown
        // takes the UI out of the finished state.
        resendCodeTimer = object : CountDownTimer(RESEND_CODE_COOLDOWN_DURATION, RESEND_CODE_TIMER_STEP) {
            override fun onFinish() {
                _uiState.update { it.copy(isFinished = true, seconds = TIMER_FINISHED_VALUE) }
            }

            override fun onTick(millisUntilFinished: Long) {
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                _uiState.update {
                    it.copy(seconds = seconds, isFinished = false)
                }
            }
        }

        // The cooldown starts as soon as the ViewModel is built, before any resend request.
        startTimer()
    }

    private suspend fun afterLoginWork(screenNameEvent: EcomScreen) {
        // Balance fetching is handed over as the callback of `contextAuthorize`.
        appViewModel.contextAuthorize(
            screenNameEvent = screenNameEvent,
            callback = { fetchInfo() },
        )
    }

    internal fun fetchInfo() {
        // `NonCancellable` lets the balance fetch go on even if the scope that launched it is
        // cancelled.
        launch(Dispatchers.IO + NonCancellable) {
            balanceInteractor.fetchBalance()
        }
    }

    fun requestCode(phone: String, resources: Resources) {
        // Returns early while a previous job is still active, so a running job blocks a new
        // request; otherwise the new job replaces the reference.
        if (resendJob?.isActive == true) return

        resendJob = launchLoadingErrorJob {
            // An empty token means the phone of an existing profile is being confirmed
            if (token.trim().isNotEmpty()) {
                // The returned token replaces the current one, and `confirmPhone` then sends that
                // new token.
                token = requestCodeInteractor.requestCode(phone, resources)
            } else {
                requestCodeInteractor.requestProfileCode(phone)
            }
            // Reached only when the request did not throw, so a failed request leaves the current
            // countdown as it is.
            startTimer()
        }
    }

    fun confirmPhone(phone: String, code: String) {
        if (resendJob?.isActive == true) return

        // Uses `errorHandlerCallback`, so a wrong code can surface as a field error instead of the
        // default handling.
        resendJob = launchLoadingErrorJob(errorHandlerCallback) {
            val result = if (token.trim().isNotEmpty()) {
                confirmPhoneInteractor.confirmPhone(phone, code, token)
            } else {
                confirmPhoneInteractor.confirmProfilePhone(code)
            }
            // The result goes out whatever it holds; reacting to it is left to the collector of
            // `authNavigation`.
            _authNavigation.trySend(result)
        }
    }

    fun sendPushToken(areNotificationsEnabled: Boolean, screenNameEvent: EcomScreen) {
        // The exception block logs the failure and still signals `authEnded`, so a failure in
        // authorization or in sending the push token still ends the flow.
        launchLoadingErrorJob(
            exceptionBlock = {
                Timber.d(it)
                _authEnded.trySend(true)
                true
            },
            loadingBlock = {},
        ) {
            // Authorization runs first, then the push token is sent, then the end is signalled.
            afterLoginWork(screenNameEvent)
            pushTokenInteractor.sendPushToken(areNotificationsEnabled)
            _authEnded.trySend(true)
        }
    }

    fun authorizeUser(screenNameEvent: EcomScreen) {
        // Uses the default error handling, so a failure here sends no `authEnded` signal.
        launchLoadingErrorJob {
            afterLoginWork(screenNameEvent)
            _authEnded.trySend(true)
        }
    }

    fun startTimer() {
        resendCodeTimer?.start()
    }

    /**
     * Cancels the countdown and drops the reference, so any later `startTimer` call does nothing.
     */
    override fun onCleared() {
        super.onCleared()

        previousCode = null
        resendCodeTimer?.cancel()
        resendCodeTimer = null
    }

    fun trackResendCode(screen: EcomScreen) = analyticsInteractor.track(
        "button_click",
        mapOf(
            "button_id" to "resend",
            "button_name" to "Получить новый код",
        ),
        screenId = screen,
    )

    /**
     * The `interaction_type` value is "auto_fill" or "manual_fill", taken from `isAutoFilled`.
     */
    fun trackSubmit(isAutoFilled: Boolean, screen: EcomScreen) = analyticsInteractor.track(
        "form_submit",
        mapOf(
            "form_id" to "confirmation_code",
            "interaction_type" to if (isAutoFilled) {
                "auto_fill"
            } else {
                "manual_fill"
            },
        ),
        screenId = screen,
    )

    fun trackBackClick(screen: EcomScreen) = analyticsInteractor.track(
        "button_click",
        mapOf("button_id" to "back"),
        screenId = screen,
    )
}

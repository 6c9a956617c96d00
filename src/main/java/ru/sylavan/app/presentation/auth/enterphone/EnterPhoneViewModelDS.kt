/*
 * Runs the enter-phone screen. It holds the login state, prefilled from the last logged-in phone,
 * and exposes it read-only. On proceed it launches SMS code sending. It then starts a code-request
 * job unless the previous one is still active. Failures from that job go through errorCallback,
 * which tracks the error, shows a snackbar and clears loading. The remaining methods only send
 * fixed analytics events tagged with the caller's screen.
 */
package ru.sylavan.app.presentation.auth.enterphone

import android.content.res.Resources
import app.deeplink.DeepLinkAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.ThrowableAnalyticsType
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.auth.RequestCodeInteractor
import ru.sylavan.app.domain.repository.ConfigRepository
import sms.SmsRequestorHandler

internal class EnterPhoneViewModelDS(
    internal val enterPhoneInteractor: RequestCodeInteractor,
    private val configRepository: ConfigRepository,
    override val analyticsInteractor: AnalyticsInteractor,
    authTokenInteractor: AuthTokenInteractor,
    private val smsCodeRequestor: SmsRequestorHandler
) : BaseComposeViewModelDS() {

    /**
     * Private mutable source; uiState below is the read-only view for the UI.
     */
    private val loginState = MutableStateFlow(LoginUIState())
    val uiState = loginState.asStateFlow()

    /**
     * Kept so onProceedClick can tell whether a request is still running.
     */
    private var loadingJob: Job? = null

    /**
     * Marks the user as changed and prefills the phone as soon as the model is created.
     */
    init {
        authTokenInteractor.setIsUserChanged(true)
        loginState.update { state ->
            state.copy(phoneNumber = configRepository.getLastLoggedInPhone())
        }
    }

    /**
     * Reports errors as never fullscreen.
     */
    override fun isFullscreenError(): () -> Boolean = { false }

    private val fullscreenChangeListener: (Boolean) -> Unit = { }

    /**
     * The handled error may be null, and tracking happens only when it carries tracking data. The
     * snackbar is still shown and loading is reset. The callback always returns true.
     */
    private val errorCallback: (Throwable) -> Boolean = { e: Throwable ->
        val error = errorHandler.handleError(e)
        error?.errorTrackingData?.let {
            it.track(ThrowableAnalyticsType.SNACKBAR, e)
        }
        showSnackbar(error.let { CommonSideEffect.SnackBar.error(it) })
        loading.postValue(false)
        true
    }

    fun onProceedClick(phone: String, resources: Resources) {
        loginState.value.copy(phoneNumber = phone)

        launch { smsCodeRequestor.sendSmsCode() }

        // Skip while the previous request is still running
        if (loadingJob?.isCompleted == false) return

        // Store the job so the next click's guard can see it. The work itself is
        // RequestCodeCoroutine, built from this model, the phone and resources.
        loadingJob = launchLoadingErrorJob(errorCallback, fullscreenChangeListener) {
            RequestCodeCoroutine(this@EnterPhoneViewModelDS, phone, resources)
        }
    }

    override fun onRefreshClick() {
    }

    /**
     * Each track helper sends a fixed event name and parameters for the given screen.
     */
    fun trackInputClick(screen: EcomScreen) {
        analyticsInteractor.track(
            "input_click",
            mapOf("input_id" to "phone"),
            screenId = screen
        )
    }

    fun trackInputErrorView(screen: EcomScreen, errorText: String) {
        analyticsInteractor.track(
            "input_error_view",
            mapOf("input_id" to "phone", "error_text" to errorText),
            screenId = screen
        )
    }

    fun trackCloseClick(screen: EcomScreen) {
        analyticsInteractor.track(
            "button_click",
            mapOf("button_id" to "close"),
            screenId = screen
        )
    }

    fun trackOnClearClick(screen: EcomScreen) {
        analyticsInteractor.track(
            "button_click", mapOf(
                "button_id" to "clear",
                "input_id" to "phone"
            ), screenId = screen
        )
    }

    fun trackOnNextClick(screen: EcomScreen) {
        analyticsInteractor.track(
            "button_click", mapOf(
                "button_id" to "next",
                "button_name" to "Далее"
            ), screenId = screen
        )
    }

    /**
     * Sends a field-validation event for "Phone" with no throwable.
     */
    fun trackPhoneFieldValidationError() {
        DeepLinkAction.FieldUpdate("Phone").track(ThrowableAnalyticsType.FIELD, null)
    }
}

/*
 * Runs the SSO login flow for a screen: getSSOUrl stores the authorization URL and its code
 * challenge in uiState, and loginAtSSO later sends that challenge with the authorization code
 * returned by the page. The id token from that exchange is saved through ConfirmPhoneInteractor,
 * and the resulting event goes out on authNavigation. authorizeUser or sendPushToken then runs the
 * post-login authorization and signals authCompleted. Failures are signalled on authFailed.
 * getSSOUrl must finish before loginAtSSO, or an empty challenge is sent.
 */
package ru.sylavan.app.presentation.auth.sso

import androidx.lifecycle.viewModelScope
import app.deeplink.AppError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import ru.sylavan.app.data.model.request.sso.SSOAuthorizationRequest
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.PushTokenInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.ConfirmPhoneInteractor
import ru.sylavan.app.domain.balance.BalanceInteractor
import ru.sylavan.app.domain.model.ConfirmationSuccessEvent
import ru.sylavan.app.domain.repository.SSORepository
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.snackbar.SnackBarMessageOptions

class SSOViewModelDS(
    internal val appActivityViewModel: AppActivityViewModel,
    private val ssoRepository: SSORepository,
    private val confirmPhoneInteractor: ConfirmPhoneInteractor,
    internal val balanceInteractor: BalanceInteractor,
    private val pushTokenInteractor: PushTokenInteractor,
) : BaseComposeViewModelDS() {

    /**
     * Makes loginAtSSO act only on its first call; nothing shown resets it, so later calls on the
     * same view model are ignored, even after a blank code.
     */
    private var loginStarted: Boolean = false

    /**
     * Conflated: with no collector, only the latest undelivered event is kept, and trySend does
     * not fail for lack of capacity. receiveAsFlow hands each event to a single collector.
     */
    private val _authNavigation by lazy { Channel<ConfirmationSuccessEvent>(Channel.CONFLATED) }

    val authNavigation: Flow<ConfirmationSuccessEvent> by lazy {
        _authNavigation.receiveAsFlow()
    }

    /**
     * Set to true from both failure paths: the login exchange and sending the push token.
     */
    val _authFailed by lazy { Channel<Boolean>(Channel.CONFLATED) }

    val authFailed: Flow<Boolean> by lazy {
        _authFailed.receiveAsFlow()
    }

    /**
     * Sent only after afterLoginWork, and pushTokenInteractor where used, finish without throwing.
     */
    val _authCompleted by lazy { Channel<Boolean>(Channel.CONFLATED) }

    val authCompleted: Flow<Boolean> by lazy {
        _authCompleted.receiveAsFlow()
    }

    /**
     * Holds url and codeChallenge from getSSOUrl; loginAtSSO reads codeChallenge from here when it
     * builds the request.
     */
    private val _uiState = MutableStateFlow(SsoUIState())

    val uiState: StateFlow<SsoUIState> = _uiState.asStateFlow()

    override fun isFullscreenError(): () -> Boolean = {
        false
    }

    private suspend fun afterLoginWork(screenNameEvent: EcomScreen) {
        // Hands fetchInfo to contextAuthorize as its block, so the balance refresh is tied to this
        // authorization step.
        appActivityViewModel.contextAuthorize(screenNameEvent = screenNameEvent) {
            fetchInfo()
        }
    }

    // Runs detached from the caller so the refresh is not cancelled with the screen.
    internal fun fetchInfo() {
        launch(Dispatchers.IO + NonCancellable) {
            balanceInteractor.fetchBalance()
        }
    }

    fun authorizeUser(screenNameEvent: EcomScreen) {
        launchLoadingErrorJob {
            afterLoginWork(screenNameEvent)
            _authCompleted.trySend(true)
        }
    }

    fun getSSOUrl() {
        launchLoadingErrorJob {
            // url and codeChallenge are written in one update, so collectors never see a URL
            // paired with a stale challenge.
            val response = ssoRepository.getSSOUrl()
            _uiState.update {
                it.copy(url = response.url, codeChallenge = response.codeChallenge)
            }
        }
    }

    fun loginAtSSO(authorizationCode: String?) {
        if (loginStarted.not()) {
            loginStarted = true
            // A null, empty or whitespace-only code takes the else branch instead: error snackbar
            // and back navigation.
            if (authorizationCode.isNullOrBlank().not()) {
                // Falls back to an empty string when getSSOUrl has not stored a challenge yet.
                val code_challenge = _uiState.value.codeChallenge ?: ""
                val request = SSOAuthorizationRequest(codeChallenge = code_challenge, authorizationCode = authorizationCode!!)
                launchLoadingErrorJob(exceptionBlock = {
                    appActivityViewModel.showGlobalSnackBarDelayed(SnackBarMessageOptions.COMMON_ERROR)
                    _authFailed.trySend(true)
                    true
                }) {
                    // Order matters: the token must be saved before the event that triggers
                    // navigation is sent.
                    val idToken = ssoRepository.loginAtSSO(request)
                    val confirmationSuccessEvent = confirmPhoneInteractor.saveIdToken(idToken)
                    _authNavigation.trySend(confirmationSuccessEvent)
                }
            } else {
                // No request runs here, so a plain viewModelScope coroutine is enough to show the
                // error and leave the screen.
                viewModelScope.launch {
                    appActivityViewModel.showGlobalSnackBarDelayed(SnackBarMessageOptions.COMMON_ERROR)
                    navigateTo(CommonNavigation.Back)
                }
            }
        }
    }

    // The error message is not shown; any page error is reported as a link error.
    fun onPageError(errorMsg: String?) {
        error.postValue(AppError.LinkError.RedirectUrlError())
    }

    override fun onRefreshClick() {
        // Clears the current error before reloading, so the screen can leave its error state.
        error.postValue(null)
        getSSOUrl()
    }

    fun sendPushToken(areNotificationsEnabled: Boolean, screenNameEvent: EcomScreen) {
        // Failures are only logged and reported on authFailed, with no snackbar; the empty
        // loadingBlock replaces the default loading behaviour for this call.
        launchLoadingErrorJob(exceptionBlock = {
            Timber.d(it)
            _authFailed.trySend(true)
            true
        }, loadingBlock = {}) {
            afterLoginWork(screenNameEvent)
            pushTokenInteractor.sendPushToken(areNotificationsEnabled)
            _authCompleted.trySend(true)
        }
    }

}

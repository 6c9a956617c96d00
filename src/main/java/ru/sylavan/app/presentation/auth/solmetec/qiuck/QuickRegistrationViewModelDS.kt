/*
 * Drives quick registration: it loads config URLs on creation, then on proceed registers the user
 * and authorizes the app context. State shared with the fragment's handlers is
 * isCommunicationAllowed, which the switch sets before onProceedClick reads it. Each piece of work
 * goes through launchLoadingErrorJob with its own exception block: registrationErrorHandler for
 * registration, ThrowableNotHandled for the URL load and ThrowableLogger for the push token.
 */
package ru.sylavan.app.presentation.auth.solmetec.qiuck

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.deeplink.AppError
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.auth.quickregistration.ThrowableLogger
import app.auth.quickregistration.ThrowableNotHandled
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.errorhandling.ComposeErrorHandler
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.PushTokenInteractor
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.auth.RegisterInteractor
import ru.sylavan.app.domain.balance.BalanceInteractor
import ru.sylavan.app.domain.model.ConfigUrls
import ru.sylavan.app.domain.model.NewUser
import ru.sylavan.app.domain.url.UrlsInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.auth.enterphone.AuthNavigation

class QuickRegistrationViewModelDS(
    private val registerInteractor: RegisterInteractor,
    private val authTokenInteractor: AuthTokenInteractor,
    private val appViewModel: AppActivityViewModel,
    private val pushTokenInteractor: PushTokenInteractor,
    internal val urlsInteractor: UrlsInteractor,
    private val balanceInteractor: BalanceInteractor,
    override val analyticsInteractor: AnalyticsInteractor,
) : BaseComposeViewModelDS() {

    private var currentJob: Job? = null

    /**
     * Defaults to false, so if the switch is never touched, both communication flags are
     * registered as false.
     */
    var isCommunicationAllowed = false

    /**
     * Holds ConfigUrls.EMPTY until the init load completes, and stays EMPTY if that load fails.
     */
    internal val _urls = MutableStateFlow(ConfigUrls.EMPTY)

    val urls: StateFlow<ConfigUrls> = _urls.asStateFlow()

    // Loads the config URLs as soon as the view model is created
    init {
        launchLoadingErrorJob(
            exceptionBlock = ThrowableNotHandled,
        ) {
            // coroutineScope waits for the async child, so a failure in fetchUrls propagates to
            // the ThrowableNotHandled block before _urls is updated.
            coroutineScope {
                val config = async {
                    urlsInteractor.fetchUrls()
                }

                _urls.update {
                    config.await()
                }
            }
        }
    }

    override fun isFullscreenError(): () -> Boolean = {
        false
    }

    override fun onRefreshClick() {
    }

    /**
     * Copies the user with the consent flags and runs the login steps in order inside one job.
     * onResult runs only if every earlier step returns without throwing; a throw goes to
     * registrationErrorHandler instead.
     */
    fun onProceedClick(areNotificationsEnabled: Boolean, user: NewUser, onResult: () -> Unit) {

        // Uses copy, so the caller's user stays unchanged; e.g. with the switch on, both
        // jalsaNexPl and jalsaNexIm become true.
        val updatedUser = user.copy(
            jalsaNexPl = isCommunicationAllowed,
            jalsaNexIm = isCommunicationAllowed
        )

        launchLoadingErrorJob(
            exceptionBlock = registrationErrorHandler,
        ) {
            // The context is patched before register, and the uuid is refreshed from the token
            // after register and before contextAuthorize.
            appViewModel.patchContext()
            registerInteractor.register(updatedUser)
            authTokenInteractor.refreshUserUuidFromToken()
            appViewModel.contextAuthorize(
                EcomScreen.HOME,
                makeRequestsAfterContextAuthorize
            )
            // areNotificationsEnabled becomes the force flag, and errors here go to
            // ThrowableLogger, not registrationErrorHandler.
            sendPushToken(areNotificationsEnabled)
            onResult()
        }
    }

    // The flag tells whether to continue to the order screen instead of the shopping list
    private val makeRequestsAfterContextAuthorize: suspend (Boolean) -> Unit = { toOrder ->
        appViewModel.fetchCard()
        balanceInteractor.fetchBalance()
        authTokenInteractor.setIsRegistered()
        if (toOrder) {
            // Reached only after fetchCard, fetchBalance and setIsRegistered have returned without
            // throwing.
            navigateTo(AuthNavigation.NavigateToOrder)
        } else {
            navigateTo(AuthNavigation.NavigateToShoppingList)
        }
    }

    fun clearToken() {
        authTokenInteractor.clearAuthToken()
    }

    /**
     * Holds the latest MessageError from registration; postValue lets it be set from a background
     * thread.
     */
    private val _fieldValidationErrorLiveData = MutableLiveData<AppError.MessageError?>()
    val fieldValidationErrorLiveData: LiveData<AppError.MessageError?> = _fieldValidationErrorLiveData

    fun trackInputErrorView(screen: EcomScreen, inputId: String, errorText: String) {
        val parameters = mapOf(
            "input_id" to inputId,
            "error_text" to errorText
        )
        analyticsInteractor.track(
            "input_error_view",
            parameters,
            screenId = screen
        )
    }


    /**
     * A new ComposeErrorHandler is built for each failure, with interception on and ErrorMapper as
     * its code mapper. The mapped error picks one channel: MessageError goes to the field
     * LiveData, TrackingError to a fullscreen error, and anything else to an error snackbar. The
     * lambda returns true for every error.
     */
    private val registrationErrorHandler: (Throwable) -> Boolean = { throwable ->
        val handler = ComposeErrorHandler()
        handler.needToIntercept = true
        handler.handleErrorCode = ErrorMapper

        when (val error = handler.handleError(throwable)) {
            is AppError.MessageError -> {
                _fieldValidationErrorLiveData.postValue(error)
            }

            is AppError.TrackingError -> {
                showFullscreenError(error)
            }

            else -> {
                showSnackbar(
                    CommonSideEffect.SnackBar.error(
                        error
                    )
                )
            }
        }

        true
    }

    /**
     * Sends the push token through the push token interactor; force is its update flag.
     */
    internal fun sendPushToken(force: Boolean) {
        // Failures go only to ThrowableLogger, never to the field, fullscreen or snackbar paths.
        launchLoadingErrorJob(
            exceptionBlock = ThrowableLogger,
        ) {
            pushTokenInteractor.sendPushToken(force)
        }
    }
}

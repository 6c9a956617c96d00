/*
 * Serves as a base ViewModel that forwards state, actions, side effects and navigation to a
 * delegate MVI store, and runs jobs with shared loading and error handling. A job from
 * launchLoadingErrorJob clears any fullscreen error, turns loading on, runs its block, then turns
 * loading off. An uncaught throwable is logged, may be claimed by a caller block, and otherwise
 * goes to onErrorHandler, which picks logout, fullscreen error or snackbar. Each of those paths
 * can send analytics through the track extension, which reads screenId, so initScreenId must be
 * called before any tracked error occurs.
 */
package ru.sylavan.app.designsystem.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.deeplink.AppError
import app.deeplink.DeepLinkAction
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.designsystem.errorhandling.ComposeErrorHandler
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.MVI
import ru.sylavan.app.designsystem.mvi.mvi
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.ThrowableAnalyticsType
import ru.sylavan.app.util.CrashReporter

abstract class BaseComposeViewModel<S, A, E>(
    private val initialState: S,
    val analyticsInteractor: AnalyticsInteractor,
) : ViewModel(),
    MVI<S, A, E, CommonNavigation>,
    CoroutineScope {

    /**
     * Reading this before initScreenId throws UninitializedPropertyAccessException, and track
     * reads it on every tracked error.
     */
    lateinit var screenId: EcomScreen
    private val mvi: MVI<S, A, E, CommonNavigation> = mvi(initialState)
    /**
     * Every launch in this class runs on this scope through coroutineContext rather than on
     * viewModelScope, and onCleared cancels it.
     */
    private val scope = MainScope()

    /**
     * A buffered channel lets proceedLogout send without suspending until the buffer fills, and
     * receiveAsFlow hands each value to only one collector.
     */
    internal val _authFailedEffect by lazy { Channel<Unit>(Channel.BUFFERED) }
    val authFailedEffect: Flow<Unit> by lazy {
        _authFailedEffect.receiveAsFlow()
    }

    /**
     * Returns a lambda that onErrorHandler invokes for each error, so a subclass can decide at the
     * moment the error arrives.
     */
    open fun needToShowFullscreenError(): () -> Boolean = { true }

    protected val errorHandler = ComposeErrorHandler()
    /**
     * For example, a UrlError is tracked as MODAL and ends the session, while any other error
     * under the default decision is tracked as FULLSCREEN and shown fullscreen.
     */
    open val onErrorHandler: (Throwable) -> Unit =
        { error ->
            val handledError = errorHandler.handleError(error)
            if (handledError is AppError.LinkError.UrlError) {
                handledError.errorTrackingData?.track(ThrowableAnalyticsType.MODAL, error)
                proceedLogout()
            } else if (needToShowFullscreenError()()) {
                // If handledError is null, nothing is tracked, but the error screen is still shown
                // with null.
                handledError?.errorTrackingData?.track(ThrowableAnalyticsType.FULLSCREEN, error)
                showFullscreenError(handledError)
            } else {
                handledError?.errorTrackingData?.track(ThrowableAnalyticsType.SNACKBAR, error)
                showSnackbar(handledError)
            }
        }

    protected abstract fun showFullscreenError(error: AppError?)

    protected abstract fun showSnackbar(error: AppError?)

    protected abstract fun showLoading(isLoading: Boolean)

    override val navigation: Flow<CommonNavigation>
        get() = mvi.navigation

    override val sideEffect: Flow<E>
        get() = mvi.sideEffect

    override val uiState: StateFlow<S>
        get() = mvi.uiState

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun updateUiState(newUiState: S) = mvi.updateUiState(newUiState)

    override fun onAction(uiAction: A) = mvi.onAction(uiAction)

    override fun CoroutineScope.navigate(nav: CommonNavigation) = with(mvi) { this@navigate.navigate(nav) }

    override fun CoroutineScope.emitSideEffect(effect: E) = with(mvi) { this@emitSideEffect.emitSideEffect(effect) }

    override fun updateUiState(block: S.() -> S) = mvi.updateUiState(block)

    protected fun createExceptionHandler(
        exceptionBlock: ((Throwable) -> Boolean)? = null,
    ): CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        CrashReporter.logException(throwable)
        // If exceptionBlock returns true, the error counts as handled. If it returns false, takeIf
        // yields null, and null or a missing block falls through to onErrorHandler.
        exceptionBlock?.invoke(throwable)?.takeIf { it }
            ?: onErrorHandler(throwable)
    }

    protected fun handleErrorCode(
        errorKey: String,
        error: NotificationModel,
        errorTrackingData: DeepLinkAction.Request,
    ): AppError? = errorHandler.handleErrorCode(errorKey, error, errorTrackingData)

    fun initScreenId(screenId: EcomScreen) {
        this.screenId = screenId
    }
    protected fun launchLoadingErrorJob(
        exceptionBlock: ((Throwable) -> Boolean)? = null,
        loadingBlock: MutableLiveData<Boolean>? = null,
        isOnMain: Boolean = true,
        block: suspend () -> Unit,
    ): Job = createExceptionHandler(exceptionBlock)
        .run {
            // The receiver of run is the exception handler, so it becomes part of the launch
            // context. With isOnMain false, Dispatchers.IO is added, and prepareJob and
            // finalizeJob then run off the main thread.
            launch(
                context = if (isOnMain) this else (this + Dispatchers.IO)
            ) {
                try {
                    prepareJob(loadingBlock)
                    block()
                } finally {
                    // Running this in finally turns loading off even when the block throws or is
                    // cancelled.
                    finalizeJob(loadingBlock)
                }
            }
        }

    private fun prepareJob(loadingBlock: MutableLiveData<Boolean>?) {
        // Passing null clears a fullscreen error left over from an earlier failed job before the
        // new attempt.
        showFullscreenError(null)
        if (loadingBlock != null) {
            // postValue may be called from any thread, which matters when the job runs on
            // Dispatchers.IO.
            loadingBlock.postValue(true)
        } else {
            showLoading(true)
        }
    }

    private fun finalizeJob(loadingBlock: MutableLiveData<Boolean>?) {
        if (loadingBlock != null) {
            loadingBlock.postValue(false)
        } else {
            showLoading(false)
        }
    }

    // Signals observers of authFailedEffect that the session has to be ended.
    private fun proceedLogout() {
        // The send runs in a coroutine on this class's scope, because onErrorHandler is not a
        // suspend function.
        launch { _authFailedEffect.send(Unit) }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the MainScope, stopping every job launched through this class.
        cancel()
    }

    /**
     * Any DeepLinkAction kind not matched below falls into else and is not tracked.
     */
    fun DeepLinkAction.track(type: ThrowableAnalyticsType, error: Throwable) {
        when (this) {
            is DeepLinkAction.Request -> analyticsInteractor.trackBackendFailure(
                verb = verb,
                path = path,
                type = type,
                code = notificationCode,
                screenId = screenId,
                requestId = requestId
            )
            DeepLinkAction.Empty -> analyticsInteractor.trackFrontendThrowable(
                error = error,
                type = type,
                screenId = screenId
            )
            is DeepLinkAction.FieldUpdate -> analyticsInteractor.trackFieldValidation(
                fieldId = fieldId,
                type = type,
                screenId = screenId
            )
            else -> { }
        }
    }
}

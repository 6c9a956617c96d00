/*
 * Base view model for Compose screens that keeps loading and error state in LiveData, a
 * logout-dialog flag in Compose state, and one-shot snackbar and navigation events in channels
 * exposed as flows. Work started through launchLoadingErrorJob switches loading on and off around
 * its block. Uncaught exceptions go through createExceptionHandler, which logs them, tracks them
 * against screenId and then shows a logout dialog, a fullscreen error or a snackbar. Subclasses
 * supply the fullscreen rule and refresh action and may override analytics, error handling and the
 * LiveData.
 */
package ru.sylavan.app.designsystem.base

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import app.deeplink.AppError
import app.deeplink.DeepLinkAction
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.sylavan.app.designsystem.errorhandling.ComposeErrorHandler
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.ThrowableAnalyticsType
import ru.sylavan.app.util.CrashReporter

abstract class BaseComposeViewModelDS : BaseViewModelCoroutineScope() {
    /**
     * Read only inside the track calls, and those arguments are evaluated only when
     * analyticsInteractor is non-null, so initScreenId is needed before an error is handled only
     * on screens that supply an interactor.
     */
    private lateinit var screenId: EcomScreen

    open val errorHandler = ComposeErrorHandler()

    /**
     * With a buffered channel, send suspends only once the buffer is full, and receiveAsFlow hands
     * each snackbar to just one collector.
     */
    internal val _sideEffect by lazy {
        Channel<CommonSideEffect>(Channel.BUFFERED)
    }

    val sideEffect by lazy {
        _sideEffect.receiveAsFlow()
    }

    /**
     * Conflated, so an unconsumed navigation is replaced by a newer one and only the latest
     * reaches the collector.
     */
    internal val _sideNavigationEffect by lazy {
        Channel<CommonNavigation>(Channel.CONFLATED)
    }

    val sideNavigationEffect by lazy {
        _sideNavigationEffect.receiveAsFlow()
    }

    /**
     * Compose state, so reading isLogoutDialogVisible during composition recomposes when
     * proceedLogout or hideLogoutDialog flips it.
     */
    private val logoutDialogState = mutableStateOf(false)
    val isLogoutDialogVisible: Boolean
        get() = logoutDialogState.value

    // Reports the error to analytics according to the kind of tracking data.
    fun DeepLinkAction.track(type: ThrowableAnalyticsType, error: Throwable?) {
        when (this) {
            is DeepLinkAction.Request -> {
                analyticsInteractor?.trackBackendFailure(
                    verb = this.verb,
                    path = this.path,
                    type = type,
                    code = this.notificationCode,
                    screenId = screenId,
                    requestId = this.requestId,
                )
            }

            DeepLinkAction.Empty -> {
                analyticsInteractor?.trackFrontendThrowable(error, type, screenId)
            }

            is DeepLinkAction.FieldUpdate -> {
                analyticsInteractor?.trackFieldValidation(this.fieldId, type, screenId)
            }
        }
    }

    /**
     * Null by default, which makes every track call a no-op until a subclass supplies an
     * interactor.
     */
    open val analyticsInteractor: AnalyticsInteractor?
        get() = null
    open val error = MutableLiveData<AppError?>()
    open val loading = MutableLiveData<Boolean>()

    /**
     * Returns a function that the handler invokes at the moment an error arrives, so the answer
     * can depend on current screen state.
     */
    abstract fun isFullscreenError(): () -> Boolean

    open fun showFullscreenError(globusError: AppError?) {
        error.postValue(globusError)
    }

    abstract fun onRefreshClick()

    /**
     * Setting the value directly needs the main thread; postLoading uses postValue and can be
     * called from any thread.
     */
    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    fun postLoading(isLoading: Boolean) {
        loading.postValue(isLoading)
    }

    fun proceedLogout() {
        logoutDialogState.value = true
    }

    fun hideLogoutDialog() {
        logoutDialogState.value = false
    }

    fun showSnackbar(snackbar: CommonSideEffect.SnackBar) {
        launch { _sideEffect.send(snackbar) }
    }

    fun navigateTo(navigation: CommonNavigation) {
        launch { _sideNavigationEffect.send(navigation) }
    }

    fun resetNavigation() {
        // Main.immediate skips redispatch when already on the main thread; trySend on a conflated
        // channel does not fail while it is open and replaces any pending navigation with Stub.
        launch {
            withContext(Dispatchers.Main.immediate) {
                _sideNavigationEffect.trySend(CommonNavigation.Stub)
            }
        }
    }

    fun initScreenId(screenId: EcomScreen) {
        this.screenId = screenId
    }

    // Shows an unhandled error as logout dialog, fullscreen error or snackbar.
    fun createExceptionHandler(exceptionBlock: ((Throwable) -> Boolean)? = null): CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            CrashReporter.logException(exception)
            // The exception is logged first; a callback returning true consumes it, and nothing is
            // tracked or shown.
            if (exceptionBlock?.invoke(exception) == true) {
                return@CoroutineExceptionHandler
            }

            // A null result from the handler means no tracking and no UI at all.
            val error = errorHandler.handleError(exception)
            val isTrackable = error is AppError.TrackingError
            error?.run {
                if (this is AppError.LinkError.UrlError) {
                    errorTrackingData?.track(ThrowableAnalyticsType.MODAL, error = exception)
                    proceedLogout()
                } else if (isTrackable || isFullscreenError()()) {
                    errorTrackingData?.track(
                        ThrowableAnalyticsType.FULLSCREEN,
                        error = exception
                    )
                    showFullscreenError(this)
                } else {
                    errorTrackingData?.track(
                        ThrowableAnalyticsType.SNACKBAR,
                        error = exception
                    )
                    showSnackbar(CommonSideEffect.SnackBar.Companion.error(this))
                }
            }
        }

    /**
     * With isOnMain false the job runs on Dispatchers.IO; otherwise it keeps the dispatcher of the
     * given scope.
     */
    fun launchLoadingErrorJob(
        coroutineScope: CoroutineScope,
        exceptionBlock: ((Throwable) -> Boolean)? = null,
        loadingBlock: ((Boolean) -> Unit)? = null,
        isOnMain: Boolean = true,
        block: suspend () -> Unit
    ) = coroutineScope.launch(
        if (!isOnMain) createExceptionHandler(exceptionBlock) + Dispatchers.IO
        else createExceptionHandler(exceptionBlock)
    ) {
        // Clears any previous error before the work starts; the finally block turns loading off
        // even on exception or cancellation, through loadingBlock when given instead of the
        // loading LiveData.
        try {
            error.postValue(null)
            loadingBlock?.let {
                loadingBlock(true)
            } ?: loading.postValue(true)
            block()
        } finally {
            loadingBlock?.let {
                loadingBlock(false)
            } ?: loading.postValue(false)
        }
    }

    /**
     * Same as the overload above, but launched in this view model's own scope, so onCleared
     * cancels it.
     */
    fun launchLoadingErrorJob(
        exceptionBlock: ((Throwable) -> Boolean)? = null,
        loadingBlock: ((Boolean) -> Unit)? = null,
        isOnMain: Boolean = true,
        block: suspend () -> Unit
    ) = launch(
        if (!isOnMain) createExceptionHandler(exceptionBlock) + Dispatchers.IO
        else createExceptionHandler(exceptionBlock)
    ) {
        try {
            error.postValue(null)
            loadingBlock?.let {
                loadingBlock(true)
            } ?: loading.postValue(true)
            block()
        } finally {
            loadingBlock?.let {
                loadingBlock(false)
            } ?: loading.postValue(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels this view model's scope, stopping its launched jobs, including pending snackbar
        // and navigation sends; jobs started in a caller's scope are not affected.
        cancel()
    }

}

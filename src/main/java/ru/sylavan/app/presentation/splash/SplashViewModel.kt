/*
 * Decides where the splash screen navigates after startup checks. onAppStart first checks platform
 * consistence, then resets the lost-internet flag and clears a token that exists without
 * registration. It then launches one loading job. That job starts Varioqub initialization and
 * fetches two contexts in parallel under a timeout. It tracks splash_close with the initializer's
 * params and posts a destination through the single live event. When the remote checks fail or
 * time out, the result falls back to whether a context header and a purchase method are saved
 * locally.
 */
package ru.sylavan.app.presentation.splash

import com.squareup.moshi.Moshi
import app.deeplink.AppError
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull
import platform.PlatformConsistenceProvider
import retrofit2.HttpException
import ru.sylavan.app.designsystem.errorhandling.ComposeErrorHandler
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.config.ConfigInteractor
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.model.SplashNavDestination
import ru.sylavan.app.util.SingleLiveEvent

class SplashViewModel(
    private val configInteractor: ConfigInteractor,
    private val authTokenInteractor: AuthTokenInteractor,
    private val appViewModel: AppActivityViewModel,
    private val contextInteractor: ContextInteractor,
    private val cartManageHelper: CartManageHelper,
    private val platformConsistenceProvider: PlatformConsistenceProvider,
    private val moshi: Moshi,
    private val analyticsInteractor: AnalyticsInteractor,
) : BaseViewModel() {

    private val navDestinationEvent = SingleLiveEvent<SplashNavDestination>()

    val splashNavigationEvent
        get() = navDestinationEvent

    private var loadingJob: Job? = null

    /**
     * Requires both the registered flag and a non-empty token, and onAppStart clears a token that
     * has no flag.
     */
    fun isRegistered() = authTokenInteractor.isRegistered && authTokenInteractor.authToken.isNotEmpty()

    /**
     * Returns false only for an HttpException with the unprocessable-entity code whose parsed
     * error codes include context_not_valid. Null, other exceptions and other codes return true,
     * which means the caller treats the context as not invalid.
     */
    private fun checkIfItsNotContextError(e: Throwable?) = if (e is HttpException && e.code() == ComposeErrorHandler.UNPROCESSABLE_ENTITY_ERROR_CODE) {
        ComposeErrorHandler.parseErrorCodes(e, moshi)
            .values.none { it.any { e -> e.code == "context_not_valid" } }
    } else {
        true
    }

    private suspend fun checkLocalContexts() =
        cartManageHelper.getUserContextHeader() != null && contextInteractor.isContextPurchaseMethodSaved()

    /**
     * A valid context refreshes the unread message count and goes to the main flow. Otherwise the
     * user goes to onboarding if config allows it, or else to receiving method selection.
     */
    private suspend fun navigateOnResult(contextResult: Boolean) {
        val navDestination = if (contextResult) {
            appViewModel.getUnreadMessagesCount()
            SplashNavDestination.TO_MAIN_FLOW
        } else {
            if (configInteractor.isOnboardingAvailable) {
                SplashNavDestination.TO_ONBOARDING_ON_FIRST_LAUNCH
            } else {
                SplashNavDestination.TO_RECEIVING_METHOD_SELECTION
            }
        }
        // postValue is used because this runs inside the loading coroutine rather than directly on
        // the main thread.
        navDestinationEvent.postValue(navDestination)
    }

    fun onAppStart() {
        try {
            // Only these two link error types set the error state and abort startup, and any other
            // exception propagates to the caller.
            platformConsistenceProvider.checkConsistence()
        } catch (pae: AppError.LinkError.PlainActionError) {
            error.value = pae
            return
        } catch (pre: AppError.LinkError.PlainRetryError) {
            error.value = pre
            return
        }
        // A new load starts only when none has run or the previous one completed, so repeated
        // calls while loading are ignored.
        if (loadingJob == null || loadingJob?.isCompleted == true) {
            appViewModel.isLostInternet.postValue(false)
            if (!authTokenInteractor.isRegistered && authTokenInteractor.authToken.isNotEmpty()) {
                authTokenInteractor.clearAuthToken()
            }
            loadingJob = launchLoadingErrorJob {
                val varioqubInitializer = VarioqubInitializer(this@SplashViewModel, contextInteractor)
                varioqubInitializer.launchInitializing()

                // runCatching turns request failures into Results, so results is null only when
                // the 5000 ms timeout elapses.
                val results = withTimeoutOrNull(SplashViewModel.LONG_REQUEST_TIMEOUT) {
                    val contextJob = async { kotlin.runCatching { contextInteractor.getContext(false) } }
                    val lkContextJob = async { kotlin.runCatching { contextInteractor.getLKContext(false) } }
                    contextJob.await() to lkContextJob.await()
                }

                // On timeout fall back to the locally saved contexts
                val contextResult =
                    results?.let { (context, lkContext) ->
                        if (context != null && lkContext != null) {
                            // For example, a context success plus an lkContext failure with
                            // context_not_valid gives false. An lkContext network error instead
                            // leaves the decision to the local check.
                            when {
                                context.isSuccess && lkContext.isSuccess -> true
                                !checkIfItsNotContextError(context.exceptionOrNull()) ||
                                        !checkIfItsNotContextError(lkContext.exceptionOrNull()) -> false

                                else -> {
                                    checkLocalContexts()
                                }
                            }
                        } else {
                            checkLocalContexts()
                        }
                    } ?: checkLocalContexts()

                // This is read after the context decision and before navigation, so the analytics
                // event carries the initializer's state at that point.
                val params = varioqubInitializer.stopAndGetAnalyticsParams()
                analyticsInteractor.track(
                    "splash_close",
                    params,
                    screenId = EcomScreen.SPLASH
                )

                navigateOnResult(contextResult)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun trackFirstOpenEvent() {
        analyticsInteractor.track("first_open", emptyMap())
    }

    fun trackSplashEvent(event: String) {
        analyticsInteractor.track(event, mapOf("screen" to EcomScreen.SPLASH.screenName))
    }

    companion object {
        /**
         * Milliseconds allowed for both context requests together before falling back to local
         * contexts.
         */
        const val LONG_REQUEST_TIMEOUT = 5000L
    }
}

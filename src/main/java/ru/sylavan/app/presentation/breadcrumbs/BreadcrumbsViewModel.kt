/*
 * Sends analytics events for opened screens and for opened and closed bottom sheets, and records
 * each opened screen in its own breadcrumb queue. Bottom-sheet events get a main_screen parameter
 * naming the newest committed non-bottom-sheet screen, and caller parameters are merged after it,
 * so they can replace it. trackScreenOpen launches its queue push as a job and tracks at once, so
 * the event may go out before the push has run.
 */
package ru.sylavan.app.presentation.breadcrumbs

import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.convertToAnalyticsParam
import ru.sylavan.app.domain.analytics.screenreferrer.ScreenReferrer
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel

class BreadcrumbsViewModel(private val analyticsInteractor: AnalyticsInteractor) :
    BaseViewModel() {

    private val breadcrumbsQueue = BreadcrumbsQueue()

    suspend fun trackBottomSheetOpen(
        screen: EcomScreen,
        initialScreenParams: Map<String, String>?
    ) {
        // The returned screen is unused; the push comes first, but a bottom-sheet screen is
        // skipped by previousMainScreen, so main_screen still names the screen underneath.
        breadcrumbsQueue.pushCommitBreadcrumbAndGetPreviousBottomSheet(screen)
        val data = mutableMapOf<String, String>()
        if (screen.isBottomSheet) {
            // The screen name is null when no main screen has been committed yet.
            data[MAIN_SCREEN_KEY] = convertToAnalyticsParam(breadcrumbsQueue.previousMainScreen?.screenName)
        }
        initialScreenParams?.let {
            data.putAll(it)
        }

        analyticsInteractor.track(
            eventName = SCREEN_OPEN_EVENT,
            params = data,
            screenId = screen
        )
    }

    /**
     * Leaves the queue unchanged and sends nothing for screens that are not bottom sheets.
     */
    fun trackBottomsSheetClosed(
        screen: EcomScreen,
        additionalScreenParams: Map<String, String>?
    ) {
        if (screen.isBottomSheet) {
            val mainScreenParam = convertToAnalyticsParam(breadcrumbsQueue.previousMainScreen?.screenName)
            val data = mutableMapOf(MAIN_SCREEN_KEY to mainScreenParam)
            additionalScreenParams?.let {
                data.putAll(it)
            }
            analyticsInteractor.track(
                eventName = BOTTOMSHEET_CLOSE_EVENT,
                params = data,
                screenId = screen
            )
        }
    }

    fun trackScreenOpen(screen: EcomScreen, initialScreenParams: Map<String, String>?) {
        val data = mutableMapOf<String, String>()
        // The returned referrer is discarded, so no referrer is added to the event.
        launchLoadingErrorJob {
            breadcrumbsQueue.pushCommitBreadcrumbAndGetReferrer(screen)
        }
        initialScreenParams?.let {
            data.putAll(it)
        }

        analyticsInteractor.track(
            eventName = SCREEN_OPEN_EVENT,
            params = data,
            screenId = screen
        )
    }

    fun pushIntentBreadcrumb(screenReferrer: ScreenReferrer) {
        launchLoadingErrorJob {
            breadcrumbsQueue.pushIntentBreadcrumb(screenReferrer)
        }
    }

    fun getPreviousMainScreen(): EcomScreen? {
        return breadcrumbsQueue.previousMainScreen
    }

    companion object {
        private const val MAIN_SCREEN_KEY = "main_screen"
        private const val SCREEN_OPEN_EVENT = "screen_open"
        private const val BOTTOMSHEET_CLOSE_EVENT = "bottomsheet_close"
    }
}

/*
 * Sends banner and tape view events through the analytics interactor, each with the viewed
 * entity's params and the bound screen type's screenEcom as the screen id.
 */
package ru.sylavan.app.domain.analytics

import app.analytics.view.ViewEntity

class ScreenTrackingParams(
    val analyticsInteractor: AnalyticsInteractor,
    val screenType: GlobusBannerWatchdog.ScreenType
) {
    fun trackBannersView(banner: ViewEntity) {
        analyticsInteractor.track(BANNER_VIEW, banner.params, screenId = screenType.screenEcom)
    }

    fun trackTapeView(tape: ViewEntity) {
        analyticsInteractor.track(TAPE_VIEW, tape.params, screenId = screenType.screenEcom)
    }
}

package ru.sylavan.app.domain.analytics

/**
 * Pairs the analytics interactor with the screen type it reports for, so both travel together to
 * whatever tracks the screen.
 */
class ScreenTrackingParams(
    val analyticsInteractor: AnalyticsInteractor,
    val screenType: GlobusBannerWatchdog.ScreenType
)

/*
 * Sends a button_click event with button_id close for a screen, adding the main screen's converted
 * name when one is given.
 */
package ru.sylavan.app.domain.analytics

fun AnalyticsInteractor.trackXCloseNavigationClick(
    screenId: EcomScreen?,
    mainScreen: EcomScreen? = null
) {
    // Without a screen id nothing is tracked.
    screenId ?: return

    track(
        eventName = "button_click",
        params = mutableMapOf(
            "button_id" to "close"
        ).apply {
            mainScreen?.let {
                put("main_screen", convertToAnalyticsParam(it.screenName))
            }
        },
        screenId = screenId
    )
}

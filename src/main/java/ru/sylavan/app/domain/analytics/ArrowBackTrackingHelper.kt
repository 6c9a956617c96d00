/*
 * Sends a button_click event with button_id "back" when the back arrow is tapped, adds main_screen
 * when one is given and merges customParams through addNewParameters; nothing is sent when
 * screenId is null or canTrackXCloseButtonClick is false.
 */
package ru.sylavan.app.domain.analytics

fun AnalyticsInteractor.trackArrowBackNavigationClick(
    screenId: EcomScreen?,
    mainScreen: EcomScreen? = null,
    customParams: Map<String, String>? = null,
    canTrackXCloseButtonClick: Boolean = true,
) {
    if (screenId != null && canTrackXCloseButtonClick) {
        val params = mutableMapOf("button_id" to "back")
        mainScreen?.run {
            params["main_screen"] = screenName.convertToAnalyticsParam()
        }
        track(
            "button_click",
            customParams?.let { params.addNewParameters(it) } ?: params,
            screenId = screenId,
        )
    }
}

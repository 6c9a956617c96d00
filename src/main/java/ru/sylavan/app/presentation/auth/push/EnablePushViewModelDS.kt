/*
 * Sends button-click analytics for the push prompt through AnalyticsInteractor, called by the
 * fragment before it navigates or opens settings.
 */
package ru.sylavan.app.presentation.auth.push

import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen

class EnablePushViewModelDS(
    override val analyticsInteractor: AnalyticsInteractor,
) : BaseComposeViewModelDS() {
    /**
     * The screen loads nothing, so it never reports a fullscreen error and refresh does nothing.
     */
    override fun isFullscreenError(): () -> Boolean = { false }

    override fun onRefreshClick() = Unit

    /**
     * Tracks "button_click" with the screen name, button id "skip" and a fixed label; screenId
     * also goes to track.
     */
    fun trackSkipClick(screen: EcomScreen) = with(analyticsInteractor) {
        track(
            "button_click",
            mapOf(
                "screen" to screen.screenName,
                "button_id" to "skip",
                "button_name" to "\u041d\u0435 \u0441\u0435\u0439\u0447\u0430\u0441",
            ),
            screenId = screen,
        )
    }

    /**
     * Same event shape as trackSkipClick, with button id "turn_on" and its own label.
     */
    fun trackTurnOnClick(screen: EcomScreen) = with(analyticsInteractor) {
        track(
            "button_click",
            mapOf(
                "screen" to screen.screenName,
                "button_id" to "turn_on",
                "button_name" to "\u0412\u043a\u043b\u044e\u0447\u0438\u0442\u044c",
            ),
            screenId = screen,
        )
    }
}

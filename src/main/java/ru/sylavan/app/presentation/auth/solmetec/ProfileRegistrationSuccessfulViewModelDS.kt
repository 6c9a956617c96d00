/*
 * View model of the registration-success screen. It reports no fullscreen error, ignores refresh
 * and sends a single analytics event for the next button.
 */
package ru.sylavan.app.presentation.auth.solmetec

import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen

class ProfileRegistrationSuccessfulViewModelDS(
    override val analyticsInteractor: AnalyticsInteractor
) : BaseComposeViewModelDS() {

    override fun isFullscreenError(): () -> Boolean = { false }
    override fun onRefreshClick() {}
    /**
     * Tracks a "button_click" event carrying the screen's name, button id "next" and the button's
     * label. The screen is also passed as screenId.
     */
    fun trackToShoppingClick(screen: EcomScreen) {
        analyticsInteractor.track(
            "button_click",
            mapOf(
                "screen" to screen.screenName,
                "button_id" to "next",
                "button_name" to "Вперёд за покупками"
            ),
            screenId = screen
        )
    }

}

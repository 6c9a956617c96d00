/*
 * Sends analytics events for the push-notification screen.
 */
package ru.sylavan.app.presentation.auth.push

import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel

class EnablePushViewModel(
    private val analyticsInteractor: AnalyticsInteractor
) : BaseViewModel() {

    /**
     * Every event gets the same single parameter, screen, set to the onboarding-push screen name.
     */
    fun trackPushEvent(event: String) {
        analyticsInteractor.track(
            event,
            mapOf(
                "screen" to EcomScreen.ONBOARDING_PUSH.screenName
            )
        )
    }
}
